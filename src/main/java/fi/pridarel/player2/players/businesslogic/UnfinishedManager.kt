/*
 * Turns player state, content and progress streams into events that say when to store or clear a
 * resume position. getSavePeriods reads the current content once and switches to the audiobook or
 * video variant. Both variants combine a periodic tick with state-driven triggers, then sample
 * content and progress once per emission. getDeletePeriods watches progress continuously and
 * reports content that CreditsUtils treats as finished.
 */
package fi.pridarel.player2.players.businesslogic

import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.player2.players.domain.PridarelPlayer
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PlayerStates
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class UnfinishedManager() {
    fun getVideoSavePeriods(player: PridarelPlayer): Observable<UnfinishedPosition> {
        // Each minute samples the current state once. Ticks where the player is not trying to play
        // are dropped, and map {} reduces the rest to a bare trigger.
        val every60Seconds = Observable.interval(60, TimeUnit.SECONDS)
            .switchMap { player.playerState.take(1) }
            .filter { PlayerStates.tryingToPlay.contains(it) }
            .map {}

        val exact = player.playerState.filter { it == PlayerState.PausedContent }.map { }

        // True while the content is neither live nor past the finish cutoff; distinctUntilChanged
        // passes only changes of this flag.
        val contentIsInSavePosition = Observables.combineLatest(player.currentContent, player.currentContentProgress) { metadata, progress ->
            !metadata.isLive && !progress.live && !CreditsUtils.isFinishedContent(metadata, progress)
        }
            .distinctUntilChanged()

        // Each trigger, periodic or pause, resubscribes to the save-position flag and replaces the
        // previous subscription. Only true values lead to a save.
        return Observable.merge(every60Seconds, exact)
            .switchMap { contentIsInSavePosition }
            .filter { isInSavePosition -> isInSavePosition }
            .switchMap {
                // take(1) on both sources turns each true value into at most one position, built
                // from the latest content and current progress.
                Observable.combineLatest(
                    player.currentContent.take(1),
                    player.currentContentProgress.take(1).map { it.current },
                    BiFunction<MediaConfiguration, Long, UnfinishedPosition> { configuration, position ->
                        if (!configuration.podcastEpisodeId.isBlank()) {
                            // Podcast
                            UnfinishedPosition.PodcastEpisode(configuration.podcastEpisodeId, null, position)
                        } else {
                            // Video
                            UnfinishedPosition.Video(configuration.mediaIdAsInt, configuration.parentIdAsInt, configuration.seriesIdAsInt, position)
                        }
                    })
            }
    }

    fun getSavePeriods(player: PridarelPlayer): Observable<UnfinishedPosition> {
        // Only the first content decides the branch, so later content changes do not switch
        // between audiobook and video saving.
        return player.currentContent.take(1)
            .switchMap { configuration ->
                if (configuration.isAudioBook)
                    getAudioBookSavePeriods(player)
                else
                    getVideoSavePeriods(player)
            }
    }

    fun getAudioBookSavePeriods(player: PridarelPlayer): Observable<UnfinishedPosition> {
        val every3Seconds = Observable.interval(3L, TimeUnit.SECONDS)
            .switchMap { player.playerState }
            .filter { PlayerStates.tryingToPlay.contains(it) }
        val exact = player.playerState.filter { it == PlayerState.EndedContent || it == PlayerState.PausedContent }

        // After each trigger, every later state emission samples content and progress once and
        // carries that state along, until the next trigger replaces the subscription.
        return Observable.merge(every3Seconds, exact)
            .switchMap { player.playerState }
            .switchMap { state ->
                Observables.combineLatest(
                    player.currentContent.take(1),
                    player.currentContentProgress.take(1),
                    Observable.just(state)
                )
            }
            .filter { it.first.isAudioBook }
            .map {
                // The near-end flag compares seconds. Example: durationS 3600 with current 3545000
                // ms gives 3600 - 3545 = 55, which is within 60, so the flag is true. The paused
                // flag is set only for PausedContent.
                return@map UnfinishedPosition.AudioBook(
                    it.first.audioBookId,
                    it.second.current,
                    it.third == PlayerState.PausedContent,
                    it.first.durationS - (it.second.current / 1000) <= 60L,
                    it.first.isAudioBookSample
                )
            }
    }

    fun getDeletePeriods(player: PridarelPlayer): Observable<MediaConfiguration> {
        // Drops live content, then emits the current content whenever progress is past the finish
        // cutoff; distinctUntilChanged suppresses consecutive equal configurations.
        return Observables.combineLatest(player.currentContent, player.currentContentProgress)
            .filter { !it.first.isLive && !it.second.live }
            .map { (configuration, progress) ->
                return@map CreditsUtils.isFinishedContent(configuration, progress)
            }
            .filter { it }
            .switchMap { player.currentContent.take(1) }
            .distinctUntilChanged()
    }
}
