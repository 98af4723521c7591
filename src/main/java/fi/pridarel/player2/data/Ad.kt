/*
 * Describes an ad, or the absence of one, for the player and its analytics. parseAd converts a
 * FreeWheel ad instance into one, and the companion object also formats durations and picks the ad
 * or sponsor title.
 */
package fi.pridarel.player2.data

import android.content.res.Resources
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.player.R
import tv.freewheel.ad.interfaces.IAdInstance

/**
 * One ad. The empty id marks "no ad" (getNoAdInstance). Durations are in milliseconds.
 */
data class Ad(
    val id: String,
    val type: AdType,
    val index: Int,
    val durationMs: Int,
    val videoPlaybackDuration: Int,
    val currentlyPlaying: Boolean,
    val skippable: Boolean,
    val advertising: Boolean,
    val vpaid: Boolean = false
) {
    enum class AdType { preroll, midroll, postroll, sponsroll }

    val sponsored: Boolean
        get() = type == AdType.sponsroll

    val instanceDuration: Int
        get() = durationMs

    /**
     * An id made only of whitespace also counts as no ad.
     */
    fun isValid(): Boolean = id.isNotBlank()

    companion object {
        // This is the marker instance: blank id, preroll type, zero durations and every flag
        // false.
        fun getNoAdInstance(): Ad = Ad("", AdType.preroll, 0, 0, 0, false, false, false)

        /**
         * An ad whose id is among the content's sponsored ids is a sponsor message (sponsroll),
         * whatever slot it plays in.
         */
        fun parseAd(mediaConfiguration: MediaConfiguration, adInstance: IAdInstance, type: AdType): Ad {
            val id = adInstance.adId.toString()
            // Membership in the sponsored ids overrides the slot type given by the caller.
            val adType = if (id in mediaConfiguration.freeWheelSponsoredIds) AdType.sponsroll else type
            return Ad(
                id = id,
                type = adType,
                index = 0,
                durationMs = (adInstance.duration * 1000).toInt(),
                videoPlaybackDuration = (adInstance.playheadTime * 1000).toInt(),
                currentlyPlaying = true,
                skippable = adType == AdType.sponsroll,
                advertising = true
            )
        }

        fun adTextSimple(resources: Resources, ad: Ad): String =
            resources.getString(if (ad.sponsored) R.string.sponsor_title_simple else R.string.ad_title_simple)

        /**
         * 3,725,000 ms gives "1:02:05" and 125,000 ms "2:05".
         */
        fun format(millis: Long): String {
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            // Minutes wrap at 60 because whole hours are shown separately. Seconds are truncated,
            // so 59,999 ms gives "0:59".
            val minutes = totalSeconds / 60 % 60
            val seconds = totalSeconds % 60
            return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds) else String.format("%d:%02d", minutes, seconds)
        }
    }
}
