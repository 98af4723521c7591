/*
 * Builds the Intent that plays a Video and gives the user feedback when it can't. openVideo first
 * checks connectivity. When offline it shows a toast and returns null. When online, getVideoIntent
 * uses a resource flag to pick either the in-app VideoActivity (keyed by the parsed crossbowId) or
 * an external ACTION_VIEW on the URL. A built intent triggers an analytics section view, and a
 * null intent logs an error and shows an alert dialog. Callers still have to start the returned
 * intent themselves.
 */
package fi.hs.android.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.fenravo.android.extensions.isAirplaneModeOn
import com.fenravo.android.extensions.isNetworkConnectionAvailable
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.model.Video
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.setPositiveButtonSnap
import fi.hs.android.common.ui.dialog.snapShow
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

object VideoUtils {

    /**
     * Delegates unchanged, so the toast, dialog and analytics side effects happen here too.
     */
    fun createOpenVideoIntent(activity: Activity, video: Video, analytics: Analytics): Intent? {
        return openVideo(activity, video, analytics)
    }

    private fun isConnectedToNetwork(context: Context): Boolean {
        // Airplane mode counts as offline even if isNetworkConnectionAvailable reports true.
        return context.isAirplaneModeOn().not()
                && context.isNetworkConnectionAvailable
    }

    fun openVideo(activity: Activity, video: Video, analytics: Analytics): Intent? {
        // Null comes back in two cases, offline or no intent buildable, and the user has already
        // been told in both, so callers only need to skip starting.
        return when {
            isConnectedToNetwork(activity) -> {
                val intent = getVideoIntent(activity, video)

                if (intent != null) {
                    // The event is sent before the caller launches the intent, so it records a
                    // successful intent build rather than actual playback.
                    sendOpenVideoEvent(activity, analytics, video.title)

                } else {
                    logger.error { "Error opening video with params " + video }
                    activity.alertDialogBuilder {
                        setPositiveButtonSnap(R.string.generic_ok_label)
                            .setTitle(R.string.generic_error_label)
                            .setMessage(R.string.generic_contentLoadError_description)
                    }.snapShow()
                }

                intent
            }
            else -> {
                Toast.makeText(
                    activity,
                    R.string.generic_noNetworkConnectionWhenPlayingVideo_description,
                    Toast.LENGTH_LONG
                ).show()
                null
            }
        }
    }

    private fun getVideoIntent(context: Context, video: Video): Intent? {
        return when {
            useRuutuPlayer(context) -> getRuutuPlayerIntent(context, video)
            else -> getExternalAppIntent(video)
        }
    }

    private fun getRuutuPlayerIntent(context: Context, video: Video): Intent? {
        // Yields null when crossbowId is missing, non-numeric or zero, and that leads to the error
        // dialog in openVideo.
        return video.crossbowId.crossbowIdToInt()?.let { VideoActivity.createIntent(context, it) }
    }

    private fun getExternalAppIntent(video: Video): Intent? {
        return video.url?.let {
            Intent(Intent.ACTION_VIEW).apply {
                if (it.contains(".mp4")) {
                    setDataAndType(Uri.parse(it), "video/*")
                } else {
                    setData(Uri.parse(it))
                }
            }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * For example, "123" gives 123, while "0", "abc" and null all give null.
     */
    private fun String?.crossbowIdToInt(): Int? =
        this?.toIntOrNull()?.takeIf { it != 0 }

    private fun sendOpenVideoEvent(activity: Activity, analytics: Analytics, videoTitle: String?) {
        // With title "News" and this tag "Video", the screen name becomes "News - Video"; a null
        // title produces "null - Video".
        val videoTag = activity.getString(R.string.video_main_title)

        analytics.sendSectionView(
            activity,
            "$videoTitle - $videoTag",
            EventType.Appear,
            null,
            listOfNotNull(videoTag),
            false,
            false
        )
    }

    /**
     * Read from resources on every call, so a resource qualifier can switch the player per
     * configuration.
     */
    fun useRuutuPlayer(context: Context): Boolean =
        context.resources.getBoolean(R.bool.use_ruutu_player)
}
