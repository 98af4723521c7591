/*
 * Registers two singletons in a SnapModule: an AudioServiceStatusImpl as the AudioServiceStatus,
 * and an anonymous AudioServiceBindingHandler that turns view click callbacks into static
 * AudioService calls, passing along the clicked view's context. Rewind and fast-forward each move
 * by 15 seconds.
 */
package fi.hs.android.audioservice.koin

import android.view.View

import com.fenravo.android.pass
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import com.fenravo.android.time.seconds

import fi.hs.android.audioservice.AudioService
import fi.hs.android.audioservice.AudioServiceStatusImpl
import fi.hs.android.common.api.audio.ArticlePlaylistItem
import fi.hs.android.common.api.audio.AudioServiceBindingHandler
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem

fun getAudioServiceModule(): SnapModule = snapModule {
    single<AudioServiceStatus> { AudioServiceStatusImpl() }
    single<AudioServiceBindingHandler> { createAudioServiceBindingHandler() }
}

private fun createAudioServiceBindingHandler() = object: AudioServiceBindingHandler {

    override fun onClickPlay(view: View, playlistItem: PlaylistItem) {
        // Only an ArticlePlaylistItem supplies the id that AudioService.play receives; any other
        // PlaylistItem type goes to pass instead of starting playback.
        when (playlistItem) {
            is ArticlePlaylistItem -> AudioService.play(view.context, playlistItem.id)
            else -> pass
        }
    }

    override fun onClickPrev(view: View) {
        AudioService.prev(view.context)
    }

    override fun onClickNext(view: View) {
        AudioService.next(view.context)
    }

    override fun onClickRewind(view: View) {
        // The step is fixed here and not taken from the item; fast-forward below uses the same
        // 15-second step.
        AudioService.rewind(view.context, 15.seconds)
    }

    override fun onClickFastForward(view: View) {
        AudioService.fastForward(view.context, 15.seconds)
    }

    override fun onTogglePlayPause(view: View) {
        AudioService.togglePlayPause(view.context)
    }
}
