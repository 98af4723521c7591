/*
 * Request body sent to ask for track metadata, serialized under "track_guids".
 */
package fi.selbenix.booklibraryui.playlists

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid

public data class TrackMetadataBody(@SerializedName("track_guids") val trackGuids: List<Guid>)
