package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid

/**
 * Player events, as PlayerAnalyticsEventReceiver delivers them from PlayerAnalyticsEventBroadcaster: album playback
 * by album guid, track playback by track guid, times in ms.
 */
interface PlayerAnalyticsEventListener {
    fun onDidStartPlayback(guid: Guid, startTime: Int)
    fun onPlaybackDidProgress(guid: Guid, time: Int)
    fun onDidEndPlayback(guid: Guid, endTime: Int)
    fun onDidStartTrackPlayback(trackGuid: Guid, startTime: Int)
    fun onTrackPlaybackDidProgress(trackGuid: Guid, time: Int)
    fun onDidEndTrackPlayback(trackGuid: Guid, endTime: Int)
}
