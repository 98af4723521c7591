/*
 * Keeps an immutable snapshot of reading and listening position sync: server-side positions, a
 * user key, a map from user key to device key, local positions and entries queued for upload.
 * Local positions are split by media type into upload entries tagged with this device and user.
 * These are merged with the queue so each content id and type appears once. Lookups compare server
 * positions by device key to find this device's newest position, or newer positions from other
 * devices. Without both a user key and a matching device key, nothing local is uploadable and
 * this-device lookups return null.
 */
package fi.selbenix.booklibraryui.position

import fi.selbenix.booklibraryui.books.PositionMarker
import java.util.Date
import java.util.UUID

data class PositionSyncState(
    val serverState: ServerState? = null,
    val userKey: String? = null,
    val deviceKeys: Map<String, String> = emptyMap(),
    val localPositions: Map<UUID, Position> = emptyMap(),
    val localPositionsWaitingForUpload: List<UploadablePosition> = emptyList(),
    val hasScheduledUpload: Boolean = false,
    val previousUpload: Long? = null
) {
    /**
     * Null when the user key is missing or has no entry in deviceKeys.
     */
    val currentDeviceKey: String?
        get() = userKey?.let{ deviceKeys[it]}

    private val uploadableLocalPositions: List<UploadablePosition>
        get() {
            val userKey = userKey
            val currentDeviceKey = currentDeviceKey
            if (userKey != null && currentDeviceKey != null) {
                // A content with both audio and epub yields two entries, one AUDIO and one EPUB,
                // each carrying only its own half of the position.
                return localPositions.flatMap { (contentId, position) ->
                    buildList {
                        position.audio?.let {
                            add(UploadablePosition(currentDeviceKey, ServerContentId(contentId, MediaType.AUDIO), Position(null, it), userKey))
                        }
                        position.epub?.let {
                            add(UploadablePosition(currentDeviceKey, ServerContentId(contentId, MediaType.EPUB), Position(it, null), userKey))
                        }
                    }
                }
            } else {
                return emptyList()
            }
        }

    /**
     * distinctBy keeps the first occurrence, so a queued entry wins over a fresh local one with
     * the same id and media type.
     */
    val allPositionsForUpload: List<UploadablePosition>
        get() = (localPositionsWaitingForUpload + uploadableLocalPositions).distinctBy { it.contentId }

    /**
     * Drops each local half that equals a queued value for the same id, and drops the content when
     * no half is left; for example, local audio A and epub E with audio A queued leaves only epub
     * E.
     */
    val localPositionsWithUploadedRemoved: Map<UUID, Position>
        get() = localPositions.mapNotNull { (contentId, currentPosition) ->
                val waiting = localPositionsWaitingForUpload.filter { it.contentId.id == contentId }
                val audio = if (currentPosition.audio != null && waiting.any { it.position.audio != null && it.position.audio == currentPosition.audio }) null else currentPosition.audio
                val epub =  if (currentPosition.epub != null && waiting.any { it.position.epub != null && it.position.epub == currentPosition.epub }) null else currentPosition.epub
                if (audio == null && epub == null) null else (contentId to Position(epub = epub, audio = audio))
            }.toMap()

    fun latestAudioPositionOnOtherDevice(contentId: UUID): fi.selbenix.booklibraryui.audiobooks.Position? {
        // The helper already returns only newer positions, newest first, so the first one with
        // audio is the answer.
        return contentPositionsOnOtherDevices(contentId, MediaType.AUDIO).mapNotNull { it.position.audio }.firstOrNull()?.position
    }

    fun latestAudioPositionOnThisDevice(contentId: UUID): fi.selbenix.booklibraryui.audiobooks.Position? {
        val currentDeviceKey = currentDeviceKey ?: return null
        val contentPositions = serverState?.contentPositions ?: return null
        val serverContentId = ServerContentId(contentId, MediaType.AUDIO)
        // Sorts this device's entries newest first and takes the first one that has an audio
        // position.
        return contentPositions.positions
            .filter { it.deviceKey == currentDeviceKey && it.serverContentId == serverContentId }
            .sortedByDescending { it.time }.mapNotNull { it.position.audio?.position }.firstOrNull()
    }

    fun latestReadingPositionOnOtherDevice(contentId: UUID): PositionMarker? {
        return contentPositionsOnOtherDevices(contentId, MediaType.EPUB).mapNotNull { it.position.epub }.firstOrNull()?.getPositionMarker()
    }

    fun latestReadingPositionOnThisDevice(contentId: UUID): PositionMarker? {
        val currentDeviceKey = currentDeviceKey ?: return null
        val contentPositions = serverState?.contentPositions ?: return null
        val serverContentId = ServerContentId(contentId, MediaType.EPUB)
        return contentPositions.positions
            .filter { it.deviceKey == currentDeviceKey && it.serverContentId == serverContentId }
            .sortedByDescending { it.time }.mapNotNull { it.position.epub?.getPositionMarker() }.firstOrNull()
    }

    // Positions from other devices that are newer than this device's position, newest first.
    private fun contentPositionsOnOtherDevices(contentId: UUID, mediaType: MediaType): List<ContentPosition> {
        val serverState = serverState ?: return emptyList()
        val currentDeviceKey = currentDeviceKey

        // Holds the time of the last matching entry for this device in list order.
        var thisDeviceTime: Date? = null
        val otherDeviceLatestPositions = mutableListOf<ContentPosition>()
        val serverContentId = ServerContentId(contentId, mediaType)
        for (contentPosition in serverState.contentPositions.positions) {
            if (contentPosition.serverContentId == serverContentId) {
                if (contentPosition.deviceKey == currentDeviceKey) {
                    thisDeviceTime = contentPosition.time
                } else {
                    otherDeviceLatestPositions += contentPosition
                }
            }
        }
        // Date(0) is used when this device has no entry, so every other-device position counts as
        // newer.
        val thisDeviceNewestTime = thisDeviceTime ?: Date(0)
        return otherDeviceLatestPositions
            .filter { it.time > thisDeviceNewestTime }
            .sortedByDescending { it.time }
    }
}
