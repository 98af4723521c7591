package fi.selbenix.booklibraryui

import kotlin.jvm.functions.Function1

/**
 *  Forwards audio playback state changes to the miniplayer.
 */
internal class ShowLibraryInViewCallback(private val miniplayerController: MiniplayerController) :
    Function1<AudioPlayerGateway.StateContainer, Unit> {

    /**
     * Every state container, including repeats, is passed straight through without filtering.
     */
    override operator fun invoke(it: AudioPlayerGateway.StateContainer) =
        miniplayerController.onPlaybackStateChanged(it)
}
