/*
 * Describes how to fetch one item: its audio and cover locations, credits, version, optional key
 * and iv, and its audio items. Gson fills it from JSON, and fromPodcastEpisode builds one for a
 * podcast episode with a single MP3 asset and no key.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName

import fi.selbenix.booklibraryui.audiobooks.AudioAsset
import fi.selbenix.booklibraryui.audiobooks.AudioFormat
import fi.selbenix.booklibraryui.audiobooks.Packages
import fi.selbenix.common.Log

import java.net.URL

data class DownloadInfo(
    @SerializedName("url") val url: URL,
    @SerializedName("cover_url") val coverUrl: URL,
    @SerializedName("audio_cover_url") private val _audioCoverUrl: URL?,
    @SerializedName("author") val author: String?,
    @SerializedName("artist") val artist: String?,
    @SerializedName("title") val title: String,
    @SerializedName("version") val version: Int,
    @SerializedName("key") val key: String?,
    @SerializedName("iv") val iv: String?,
    @SerializedName("audio") override val audio: AudioItems?,
    @SerializedName("kind") override val kindString: String?
) : AudioInfo {

    /**
     * Falls back to coverUrl when the feed gives no audio-specific cover.
     */
    val audioCoverUrl: URL
        get() = _audioCoverUrl ?: coverUrl

    companion object {
        /**
         * Logs and returns null when the episode lacks an audio or cover URL. Otherwise the audio
         * URL serves as both the download url and the single asset's location.
         */
        fun fromPodcastEpisode(podcastEpisode: PodcastEpisode): DownloadInfo? {
            val audioUrl = podcastEpisode.audioUrl
            if (audioUrl == null) {
                Log.error { "Missing audio URL" }
                return null
            }
            val coverUrl = podcastEpisode.coverUrl
            if (coverUrl == null) {
                Log.error { "Missing cover URL" }
                return null
            }
            // A missing duration becomes 0 here, while the AudioItem below keeps it nullable. The
            // format is stored as MP3's position in AudioFormat.values(), so reordering that enum
            // changes the stored value.
            val audioAsset = AudioAsset(
                null,
                null,
                audioUrl,
                podcastEpisode.audioDuration ?: 0,
                0L,
                AudioFormat.values().indexOf(AudioFormat.MP3)
            )
            val audioItem = AudioItem(
                podcastEpisode.title,
                podcastEpisode.author,
                null,
                podcastEpisode.audioDuration,
                podcastEpisode.guid,
                null,
                null,
                null,
                Packages(null, audioAsset)
            )

            // Version 1 and a null key and iv are fixed for every episode built here.
            return DownloadInfo(
                url = audioUrl,
                coverUrl = coverUrl,
                _audioCoverUrl = null,
                author = podcastEpisode.author,
                artist = null,
                title = podcastEpisode.title,
                version = 1,
                key = null,
                iv = null,
                audio = AudioItems(listOf(audioItem)),
                kindString = podcastEpisode.kind.stringValue()
            )
        }
    }
}
