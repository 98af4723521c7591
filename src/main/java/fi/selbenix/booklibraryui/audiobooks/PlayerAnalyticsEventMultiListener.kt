/*
 * Forwards every PlayerAnalyticsEventListener callback to each registered listener, so one event
 * source can feed several consumers. Listeners are kept in a set, so registering the same instance
 * twice still delivers each event to it once. Dispatch iterates over a copy of the set, so a
 * listener that adds or removes listeners during a callback changes only later events, not the
 * loop in progress.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid

class PlayerAnalyticsEventMultiListener: PlayerAnalyticsEventListener {
    /**
     * mutableSetOf keeps insertion order, so listeners are called in the order they were added.
     */
    private val eventListeners = mutableSetOf<PlayerAnalyticsEventListener>()
    
    fun addListener(
        playerAnalyticsEventListener: PlayerAnalyticsEventListener
    ) {
        eventListeners.add(playerAnalyticsEventListener)
    }
    
    fun removeListener(
        playerAnalyticsEventListener: PlayerAnalyticsEventListener
    ) {
        eventListeners.remove(playerAnalyticsEventListener)
    }
    
    /**
     * Only listeners that are BillingAnalyticsLogger receive the map, and a null map is passed
     * through unchanged. This applies only to listeners registered at the time of the call; a
     * listener added later does not get the map from this method.
     */
    fun setAnalyticsExtraAttributes(extraAttributes: Map<String, Any>?) {
        eventListeners.toSet().iterator().forEach { listener ->
            if (listener is BillingAnalyticsLogger) {
                listener.extraAttributes = extraAttributes
            }
        }
    }
    
    // region PlayerAnalyticsEventListener
    override fun onDidStartPlayback(guid: Guid, startTime: Int) {
        postEvent {
            it.onDidStartPlayback(guid, startTime)
        }
    }
    
    override fun onPlaybackDidProgress(guid: Guid, time: Int) {
        postEvent {
            it.onPlaybackDidProgress(guid, time)
        }
    }
    
    override fun onDidEndPlayback(guid: Guid, endTime: Int) {
        postEvent {
            it.onDidEndPlayback(guid, endTime)
        }
    }
    
    override fun onDidStartTrackPlayback(trackGuid: Guid, startTime: Int) {
        postEvent {
            it.onDidStartTrackPlayback(trackGuid, startTime)
        }
    }
    
    override fun onTrackPlaybackDidProgress(trackGuid: Guid, time: Int) {
        postEvent {
            it.onTrackPlaybackDidProgress(trackGuid, time)
        }
    }
    
    override fun onDidEndTrackPlayback(trackGuid: Guid, endTime: Int) {
        postEvent {
            it.onDidEndTrackPlayback(trackGuid, endTime)
        }
    }
    // endregion
    
    //region Helpers
    private fun postEvent(listener: (PlayerAnalyticsEventListener) -> Unit) {
        // toSet() takes a snapshot, so changes to eventListeners made inside a callback cannot
        // disturb this iteration.
        eventListeners.toSet().iterator().forEach { listener(it) }
    }
    //endregion
}
