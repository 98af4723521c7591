package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid

/**
 * Calls onProgress on each playback progress event of the album with the given guid; other events are ignored.
 */
internal class PlayerProgressAnalyticsEventReceiver(
    private val guid: Guid,
    private val onProgress: () -> Unit
) : PlayerAnalyticsEventListener {
    override fun onDidStartPlayback(guid: Guid, startTime: Int) {}

    override fun onPlaybackDidProgress(guid: Guid, time: Int) {
        if (guid == this.guid) onProgress()
    }

    override fun onDidEndPlayback(guid: Guid, endTime: Int) {}
    override fun onDidStartTrackPlayback(trackGuid: Guid, startTime: Int) {}
    override fun onTrackPlaybackDidProgress(trackGuid: Guid, time: Int) {}
    override fun onDidEndTrackPlayback(trackGuid: Guid, endTime: Int) {}
}
