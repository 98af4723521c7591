package fi.hs.android.common.api.audio

import android.view.View

/**
 * The click handlers of the audio player's and playlist's controls.
 */
interface AudioServiceBindingHandler {
    fun onClickPlay(view: View, playlistItem: PlaylistItem)
    fun onClickPrev(view: View)
    fun onClickNext(view: View)
    fun onClickRewind(view: View)
    fun onClickFastForward(view: View)
    fun onTogglePlayPause(view: View)
}
