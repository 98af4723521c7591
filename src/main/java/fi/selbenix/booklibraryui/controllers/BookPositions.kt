/*
 * Keeps sets of PositionUpdate listeners per book guid and sends them reading and audiobook
 * positions fetched from BookLibrary. Listeners join and leave through register and unregister.
 * requestUpdate fetches positions on demand, and player state events drive a repeating refresh.
 * While the player reports PLAYING, a loop on one shared Handler fetches positions again every 5
 * seconds and passes them only to listeners that ask for continuous updates. Any other state
 * cancels the loop.
 */
package fi.selbenix.booklibraryui.controllers

import android.os.Handler
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.postDelayed

/**
 * Class used to detect position changes and propagate them to UI elements.
 */
class BookPositions(
    private val bookLibrary: BookLibrary,
) : PlayerEventListener {
    /**
     * Listener sets keyed by book guid. A set is created on first registration and stays in the
     * map, possibly empty, after all its listeners unregister.
     */
    private val updateListeners: MutableMap<Guid, MutableSet<PositionUpdate>> = mutableMapOf()

    /**
     * One handler serves every guid, so clearing its queue stops whichever refresh loop is
     * pending, whatever book it belongs to.
     */
    private val progressUpdateHandler: Handler = AndroidVersionUtils.currentLooperHandler()

    fun register(
        guid: Guid,
        positionUpdate: PositionUpdate,
    ) {
        val set =
            if (updateListeners.containsKey(guid)) {
                updateListeners[guid]!!
            } else {
                mutableSetOf<PositionUpdate>().also { updateListeners[guid] = it }
            }
        set += positionUpdate
        Log.verbose { "Listeners for guid '$guid': ${set.size}" }
    }

    fun unregister(
        guid: Guid,
        positionUpdate: PositionUpdate,
    ) {
        val set =
            updateListeners[guid] ?: return
        set -= positionUpdate
        Log.verbose { "Listeners for guid '$guid': ${set.size}" }
    }

    fun requestUpdate(guid: Guid) {
        sendUpdate(guid)
    }

    /**
     * Fetches positions for many guids in one call and passes both maps straight to the caller,
     * bypassing the registered listeners.
     */
    fun requestUpdate(
        guids: List<Guid>,
        callback: (Map<Guid, PositionMarker>, Map<Guid, Position>) -> Unit,
    ) {
        Log.verbose { "Sending update for multiple guids, count: ${guids.size}" }
        bookLibrary.positions(guids) { epubPositions, audiobookPositions ->
            callback.invoke(epubPositions, audiobookPositions)
        }
    }

    override fun onPlaybackStateChanged(
        audiobookPlayer: AudiobookPlayer,
        state: PlayerEventListener.State,
    ) {
        val isPlaying = state == PlayerEventListener.State.PLAYING
        // Any state other than PLAYING cancels the pending refresh, so the loop runs only during
        // playback.
        if (!isPlaying) progressUpdateHandler.removeCallbacksAndMessages(null)
        sendUpdate(audiobookPlayer.guid, isPlaying)
    }

    private fun sendUpdate(
        guid: Guid,
        repeat: Boolean = false,
        didRepeat: Boolean = false,
    ) {
        Log.verbose { "Sending update for guid: $guid" }
        updateListeners[guid]?.let {
            // Iterates over a copy of the set, so a callback can register or unregister listeners
            // without disturbing the loop.
            bookLibrary.positions(guid) { epubPositionMarker, audiobookPosition ->
                it.toSet().forEach { positionUpdate ->
                    val shouldSkipCallback =
                        didRepeat && (!didRepeat || !positionUpdate.continuousUpdates)
                    // This works out to didRepeat && !continuousUpdates. The first call reaches
                    // every listener, and later timer ticks reach only listeners with
                    // continuousUpdates set.
                    if (shouldSkipCallback) return@forEach
                    positionUpdate.callback.invoke(guid, epubPositionMarker, audiobookPosition)
                }
            }
        }
        if (repeat) {
            // Removing pending posts first keeps at most one loop alive. For example, a second
            // PLAYING event during a loop restarts the 5000 ms wait instead of adding a second
            // timer.
            progressUpdateHandler.removeCallbacksAndMessages(null)
            progressUpdateHandler.postDelayed(5000L) {
                sendUpdate(guid, repeat, true)
            }
        }
    }
}
