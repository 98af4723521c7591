/*
 * Holds one program's metadata, entitlement flag and media sources as an MccResponse. It has
 * separate field groups for audiobooks, podcasts and videos, plus a shared playlist URL and
 * passthrough variables. Every field is a read-only val set once through the constructor. The two
 * private fields can be read only inside the class, yet they still take part in equality, hashing
 * and the string form. equals and hashCode are written by hand over the same seventeen fields, so
 * any new field must be added to equals, hashCode and toString together, or equal instances may
 * hash differently.
 */
package fi.pridarel.core.mcc

/**
 * Every parameter has a default, so RichieContent() gives empty strings, zero duration,
 * MediaType.UNKNOWN, false flags and empty collections; podcastEpisodeSampleAudio defaults to
 * Pair("", 0) rather than null, and those two values compare unequal.
 */
class RichieContent(
    val programName: String = "",
    val description: String = "",
    val imagePath: String = "",
    val duration: Long = 0,
    val type: MediaType = MediaType.UNKNOWN,
    val isUserEntitledToContent: Boolean = false,

    //audiobook data
    val audioBookId: String = "",
    val audioBookPlaylist: List<Pair<String, Long>> = emptyList(),
    val audioBookSamplePlaylist: List<Pair<String, Long>> = emptyList(),

    // general data used both by podcasts and videos
    val playlistUrl: String = "",

    //podcast data
    val podcastEpisodeId: String = "",
    val podcastEpisodeAudio: Pair<String, Long> = Pair("", 0),
    val podcastEpisodeSampleAudio: Pair<String, Long>? = Pair("", 0),

    //video data
    val freewheelAdTags: AdTags? = null,

    //common
    val passthroughVariables: Map<String, String> = emptyMap(),

    //internal data
    private val audioBookChapterStartTimes: List<Long> = emptyList(),
    private val isFreeContent: Boolean = false
) : MccResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only RichieContent instances get past this check; null and other MccResponse types
        // return false.
        if (other !is RichieContent) return false

        if (programName != other.programName) return false
        if (description != other.description) return false
        if (imagePath != other.imagePath) return false
        if (duration != other.duration) return false
        if (type != other.type) return false
        if (isUserEntitledToContent != other.isUserEntitledToContent) return false
        if (audioBookId != other.audioBookId) return false
        // List equality is element-wise and ordered, so the same pairs in another order make the
        // instances unequal.
        if (audioBookPlaylist != other.audioBookPlaylist) return false
        if (audioBookSamplePlaylist != other.audioBookSamplePlaylist) return false
        if (playlistUrl != other.playlistUrl) return false
        if (podcastEpisodeId != other.podcastEpisodeId) return false
        if (podcastEpisodeAudio != other.podcastEpisodeAudio) return false
        if (podcastEpisodeSampleAudio != other.podcastEpisodeSampleAudio) return false
        if (freewheelAdTags != other.freewheelAdTags) return false
        // Map equality ignores entry order and compares only keys and their values.
        if (passthroughVariables != other.passthroughVariables) return false
        if (audioBookChapterStartTimes != other.audioBookChapterStartTimes) return false
        if (isFreeContent != other.isFreeContent) return false

        return true
    }

    /**
     * Folds each field in the same order as equals using result = 31 * result + fieldHash, so
     * instances that are equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = programName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + type.hashCode()
        // A Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (isUserEntitledToContent) 1 else 0)
        result = 31 * result + audioBookId.hashCode()
        result = 31 * result + audioBookPlaylist.hashCode()
        result = 31 * result + audioBookSamplePlaylist.hashCode()
        result = 31 * result + playlistUrl.hashCode()
        result = 31 * result + podcastEpisodeId.hashCode()
        result = 31 * result + podcastEpisodeAudio.hashCode()
        // A null sample audio, like null ad tags below, adds 0.
        result = 31 * result + (podcastEpisodeSampleAudio?.hashCode() ?: 0)
        result = 31 * result + (freewheelAdTags?.hashCode() ?: 0)
        result = 31 * result + passthroughVariables.hashCode()
        result = 31 * result + audioBookChapterStartTimes.hashCode()
        result = 31 * result + (if (isFreeContent) 1 else 0)
        return result
    }

    /**
     * Prints every field in declaration order, the private ones included; each Pair prints as
     * (first, second).
     */
    override fun toString(): String {
        return "RichieContent(" +
                "programName=$programName, " +
                "description=$description, " +
                "imagePath=$imagePath, " +
                "duration=$duration, " +
                "type=$type, " +
                "isUserEntitledToContent=$isUserEntitledToContent, " +
                "audioBookId=$audioBookId, " +
                "audioBookPlaylist=$audioBookPlaylist, " +
                "audioBookSamplePlaylist=$audioBookSamplePlaylist, " +
                "playlistUrl=$playlistUrl, " +
                "podcastEpisodeId=$podcastEpisodeId, " +
                "podcastEpisodeAudio=$podcastEpisodeAudio, " +
                "podcastEpisodeSampleAudio=$podcastEpisodeSampleAudio, " +
                "freewheelAdTags=$freewheelAdTags, " +
                "passthroughVariables=$passthroughVariables, " +
                "audioBookChapterStartTimes=$audioBookChapterStartTimes, " +
                "isFreeContent=$isFreeContent" +
                ")"
    }
}
