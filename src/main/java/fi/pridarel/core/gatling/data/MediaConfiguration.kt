/*
 * Wraps an optional MccResponse and presents one flat set of playback, metadata and ad fields,
 * whatever the response's subtype. Each getter smart-casts mcc to Video, VideoStream or
 * RichieContent and reads that subtype's field. When the subtype lacks the field, or mcc is null,
 * the getter returns a fallback such as "", 0, -1, an empty collection or MediaType.UNKNOWN. The
 * only state is mcc, so every value is recomputed on each read. Derived flags such as isHls,
 * isValidContent and isAudioBook are built on other getters.
 */
package fi.pridarel.core.gatling.data

import fi.pridarel.core.mcc.AdTags
import fi.pridarel.core.mcc.MccResponse
import fi.pridarel.core.mcc.MccResponse.Video
import fi.pridarel.core.mcc.MccResponse.VideoStream
import fi.pridarel.core.mcc.MediaType
import fi.pridarel.core.mcc.RichieContent
import java.io.Serializable

/**
 * Equality and hash depend only on mcc, so two wrappers around equal responses are
 * interchangeable, for example as map keys.
 */
class MediaConfiguration(private val mcc: MccResponse?) : Serializable {

    companion object {
        /**
         * Wraps null, so every getter returns its fallback. isValidContent is false here because
         * mediaId is "" and mediaIdAsInt turns that into -1.
         */
        val NOT_FOUND = MediaConfiguration(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaConfiguration) return false

        if (mcc != other.mcc) return false

        return true
    }

    override fun hashCode(): Int {
        return mcc?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MediaConfiguration(mcc=$mcc)"
    }

    val isVideoStream get() = mcc is MccResponse.VideoStream

    val mediaId: String
        get() {
            // The RichieContent value -Int.MAX_VALUE becomes "-2147483647". isAudioBook and
            // isPodcastEpisode test mediaIdAsInt against exactly this value.
            return when (mcc) {
                is Video -> mcc.clip.passthroughVariables["nid"] ?: ""
                is VideoStream -> mcc.videoId?.toString() ?: ""
                // Richie content has no real id, a fixed placeholder id is used instead
                is RichieContent -> (-Int.MAX_VALUE).toString()
                else -> ""
            }
        }

    val parentId: String
        get() = if (mcc is Video) mcc.clip.metadata.parentId.toString() else ""

    val seriesId: String
        get() = if (mcc is Video) mcc.clip.passthroughVariables["series_id"] ?: "" else ""

    /**
     * Any id that toInt rejects, such as "" or "abc", yields -1, and isValidContent treats -1 as
     * invalid.
     */
    val mediaIdAsInt: Int
        get() = try {
            mediaId.toInt()
        } catch (e: Exception) {
            -1
        }

    /**
     * Non-Video content gives "", which becomes -1.
     */
    val parentIdAsInt: Int
        get() = try {
            parentId.toInt()
        } catch (e: Exception) {
            -1
        }

    /**
     * A missing "series_id" passthrough variable gives "", which becomes -1.
     */
    val seriesIdAsInt: Int
        get() = try {
            seriesId.toInt()
        } catch (e: Exception) {
            -1
        }

    val endCredits: Long
        get() = if (mcc is Video) mcc.clip.playback.endCredits else 0

    val endCreditsActual: Long
        get() = if (mcc is Video) mcc.clip.playback.endCreditsActual else 0

    /**
     * VideoStream and null have no duration here and give 0.
     */
    val durationS: Long
        get() = when (mcc) {
            is Video -> mcc.clip.playback.runtime
            is RichieContent -> mcc.duration
            else -> 0L
        }

    val imagePath: String
        get() {
            // Takes the first thumbnail entry in the map's iteration order. A null or empty
            // thumbnail map gives "".
            return when (mcc) {
                is Video -> mcc.clip.playback.media.images.thumbnail?.entries?.firstOrNull()?.value ?: ""
                is VideoStream -> mcc.media.images.thumbnail?.entries?.firstOrNull()?.value ?: ""
                is RichieContent -> mcc.imagePath
                else -> ""
            }
        }

    val programName: String
        get() {
            return when (mcc) {
                is Video -> mcc.clip.metadata.programName
                is VideoStream -> mcc.name
                is RichieContent -> mcc.programName
                else -> ""
            }
        }

    val description: String
        get() {
            return when (mcc) {
                is Video -> mcc.clip.metadata.description
                is VideoStream -> mcc.statusMessage ?: ""
                is RichieContent -> mcc.description
                else -> ""
            }
        }

    val type: MediaType
        get() = when (mcc) {
            is Video -> mcc.clip.playback.mediaType
            is RichieContent -> mcc.type
            else -> MediaType.UNKNOWN
        }

    val playlistUrl: String
        get() {
            if (mcc is Video) {
                // The first non-null, non-blank URL wins, checked in the order android, audioHls,
                // http, audioMp3. For example, if android is blank and audioHls is set, audioHls
                // is returned.
                val streamUrls = mcc.clip.playback.media.streamUrls
                // Yele has playlists in several locations
                return sequenceOf(
                    streamUrls.android?.url,
                    streamUrls.audioHls?.url,
                    streamUrls.http?.url,
                    streamUrls.audioMp3?.url
                ).firstOrNull { it != null && it.isNotBlank() } ?: ""
            } else if (mcc is RichieContent) {
                return mcc.playlistUrl
            }
            return ""
        }

    val geoBlockUrl: String
        get() {
            // A disabled geoblock yields "" even when a URL is present.
            return if (mcc is Video && mcc.clip.playback.geoblock.enabled) mcc.clip.playback.geoblock.url else ""
        }

    val freeWheelVideoProfile: String
        get() = if (mcc is Video) mcc.freewheelAdTags?.profiles?.video_android ?: "" else ""

    val freeWheelVideoAsset: String
        get() = when (mcc) {
            is Video -> mcc.freewheelAdTags?.video_asset_custom_id ?: ""
            is RichieContent -> mcc.freewheelAdTags?.video_asset_custom_id ?: ""
            else -> ""
        }

    val freeWheelServerUrl: String
        get() {
            // The else branch returns "" straight out of the getter, so only Video and
            // RichieContent reach the scheme checks below.
            val server = when (mcc) {
                is Video -> mcc.freewheelAdTags?.server_url
                is RichieContent -> mcc.freewheelAdTags?.server_url
                else -> return ""
            }
            if (server == null || server.startsWith("http://")) return ""
            return if (server.startsWith("https://")) server else "https://$server"
        }

    val freeWheelNetworkId: String
        get() = when (mcc) {
            is Video -> mcc.freewheelAdTags?.network_id ?: "0"
            is RichieContent -> mcc.freewheelAdTags?.network_id ?: "0"
            else -> "0"
        }

    val freeWheelNetworkIdAsInt: Int
        get() = try {
            // A non-numeric network id falls back to 0, unlike the media ids, which fall back to
            // -1.
            freeWheelNetworkId.toInt()
        } catch (e: Exception) {
            0
        }

    /**
     * split keeps empty pieces and does no trimming. "a,b" gives [a, b], "a, b" gives [a, " b"],
     * and "" gives a single empty string.
     */
    val freeWheelSponsoredIds: List<String>
        get() = when (mcc) {
            is Video -> mcc.freewheelAdTags?.sponsored_ids?.split(",") ?: listOf()
            is RichieContent -> mcc.freewheelAdTags?.sponsored_ids?.split(",") ?: listOf()
            else -> listOf()
        }

    val dimensions: String
        get() = if (mcc is Video) {
            "0x0"
        } else {
            "0x0"
        }

    val midrollTimings: List<Int>
        get() = if (mcc is Video) {
            try {
                // Each ";"-separated break is parsed as a Joda LocalTime and converted to whole
                // seconds into the day. For example, 00:10:30 becomes 630.
                mcc.clip.playback.breaks.split(";")
                    .map { midrollTimestampFormat.parseLocalTime(it).millisOfDay / 1000 }
            } catch (e: Exception) {
                // A single unparsable break discards the whole list, not just that entry.
                listOf()
            }
        } else {
            listOf()
        }

    /**
     * VideoStream content has no passthrough variables and gets an empty map.
     */
    val passthroughVariables: Map<String, String>
        get() {
            return when (mcc) {
                is Video -> mcc.clip.passthroughVariables
                is RichieContent -> mcc.passthroughVariables
                else -> mapOf()
            }
        }

    /**
     * Only Video content can name a next item. Every other case yields null rather than "".
     */
    val nextInSequence: String?
        get() = when (mcc) {
            is Video -> mcc.clip.metadata.nextInSequence
            else -> null
        }

    val isDrmProtected: Boolean
        get() = if (mcc is Video) mcc.clip.playback.drm.enabled else false

    /**
     * Only Video responses can count as audio, so RichieContent never sets this flag whatever its
     * type.
     */
    val isAudio: Boolean
        get() = mcc is Video && (
                mcc.clip.playback.mediaType == MediaType.AUDIO_PODCAST ||
                        mcc.clip.playback.mediaType == MediaType.AUDIO_WEBRADIO
                )

    /**
     * Every non-audio Video counts as HLS. Audio counts only when the chosen playlistUrl contains
     * "m3u8".
     */
    val isHls: Boolean
        get() = mcc is Video && (!isAudio || playlistUrl.contains("m3u8"))

    /**
     * Richie content's placeholder id is a valid Int, so it counts as valid.
     */
    val isValidContent: Boolean
        get() = mediaIdAsInt != -1

    /**
     * Webradio makes both isAudio and isLive true.
     */
    val isLive: Boolean
        get() = mcc is Video && (
                mcc.clip.playback.mediaType == MediaType.VIDEO_LIVE ||
                        mcc.clip.playback.mediaType == MediaType.AUDIO_WEBRADIO
                )

    val isUserEntitledToContent: Boolean
        get() = if (mcc is RichieContent) mcc.isUserEntitledToContent else false

    val audioBookId: String
        get() = if (mcc is RichieContent) mcc.audioBookId else ""

    val audioBookPlaylist: List<Pair<String, Long>>
        get() = if (mcc is RichieContent) mcc.audioBookPlaylist else listOf()

    val audioBookSamplePlaylist: List<Pair<String, Long>>
        get() = if (mcc is RichieContent) mcc.audioBookSamplePlaylist else listOf()

    val podcastEpisodeId: String
        get() = if (mcc is RichieContent) mcc.podcastEpisodeId else ""

    val podcastEpisodeAudio: Pair<String, Long>
        get() = if (mcc is RichieContent) mcc.podcastEpisodeAudio else Pair("", 0L)

    /**
     * A null sample is mapped to the same ("", 0L) pair used for non-Richie content.
     */
    val podcastEpisodeSampleAudio: Pair<String, Long>
        get() = if (mcc is RichieContent) mcc.podcastEpisodeSampleAudio ?: Pair("", 0L) else Pair("", 0L)

    /**
     * Only RichieContent tags are exposed here; Video ad tags are reachable only through the
     * freeWheel getters.
     */
    val adTags: AdTags?
        get() = (mcc as? RichieContent)?.freewheelAdTags

    // audio books
    val isAudioBook: Boolean
        get() = type == MediaType.AUDIO_BOOK && mediaIdAsInt == -Int.MAX_VALUE

    /**
     * True only when the item is an audio book with the placeholder id, its full playlist is empty
     * and its sample playlist has entries.
     */
    val isAudioBookSample: Boolean
        get() = mcc is RichieContent && isAudioBook && mcc.audioBookPlaylist.isEmpty() && !mcc.audioBookSamplePlaylist.isEmpty()

    // podcasts
    val isPodcastEpisode: Boolean
        get() = type == MediaType.PODCAST_EPISODE && mediaIdAsInt == -Int.MAX_VALUE

    /**
     * True only when the full episode audio has an empty path and a sample with a non-empty path
     * exists. A null sample fails the == true check.
     */
    val isPodcastEpisodeSample: Boolean
        get() = mcc is RichieContent && isPodcastEpisode &&
                mcc.podcastEpisodeAudio.first.isEmpty() &&
                mcc.podcastEpisodeSampleAudio?.first?.isNotEmpty() == true
}
