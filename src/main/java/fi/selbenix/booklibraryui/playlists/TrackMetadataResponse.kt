/*
 * Gson target for the track metadata reply, with the tracks read from "data".
 */
package fi.selbenix.booklibraryui.playlists

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.feed.AudioItem

public data class TrackMetadataResponse(@SerializedName("data") val tracks: List<AudioItem>)
