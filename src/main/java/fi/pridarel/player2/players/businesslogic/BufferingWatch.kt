package fi.pridarel.player2.players.businesslogic

import fi.pridarel.player2.players.domain.PlayerState
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Tells when content has buffered for a long time without the user seeking.
 */
class BufferingWatch(private val longTimeMs: Long = TimeUnit.SECONDS.toMillis(10)) {

    /**
     * Emits once per buffering spell that lasts longTimeMs. Leaving BufferingContent ends the
     * count, and a seek cancels it for the spell it caused.
     */
    fun getContentPlayerHasBufferedForLongTime(seekingNowEvents: Observable<Unit>, playerState: Observable<PlayerState>): Observable<Unit> =
        Observable.merge(playerState, seekingNowEvents.map { PlayerState.Loading })
            .switchMap { state ->
                if (state == PlayerState.BufferingContent)
                    Observable.timer(longTimeMs, TimeUnit.MILLISECONDS).map { }
                else
                    Observable.empty()
            }
}
