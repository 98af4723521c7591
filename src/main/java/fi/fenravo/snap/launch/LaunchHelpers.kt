/*
 * Handles app-launch bookkeeping. It records the first-launch time and the launch count in
 * settings, and reports startup duration once per unpersisted flag. It resolves a Facebook app
 * link, trying the direct link before the deferred one. It also wraps launch tasks in a timeout
 * that sends a waiting event every ANALYTICS_INTERVAL and a success event when the task outlasted
 * one interval.
 */
package fi.fenravo.snap.launch

import android.app.Activity
import android.net.Uri
import com.facebook.applinks.AppLinkData
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.seconds
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.settings.Settings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import mu.KLogger
import mu.KotlinLogging

val ANALYTICS_INTERVAL: Duration = 5.seconds

val logger: KLogger = KotlinLogging.logger {}

fun setTimeOfFirstLaunch(settings: Settings) {
    settings.run {
        // Only written while null, so later launches keep the original first-launch time.
        if (timeOfFirstLaunch == null) {
            timeOfFirstLaunch = Timestamp.AbsoluteTime.now()
            logger.info { "Time of first Launch: $timeOfFirstLaunch" }
        }
    }
}

fun incLaunchCount(settings: Settings) {
    settings.run {
        launchCount++
        logger.info { "Launch count: $launchCount" }
    }
}

fun reportStartupDuration(analytics: Analytics, unpersistedSettings: UnpersistedSettings) {
    if (unpersistedSettings.hasReportedStartupAnalytics) return

    val appStartupDurationMs = unpersistedSettings.startupTimestamp.elapsedMs
    // Converts milliseconds to a seconds string, e.g. 1234 ms becomes "1.234".
    val appStartupDurationSeconds = (appStartupDurationMs.toFloat() / 1000).toString()

    logger.debug { "App startup in $appStartupDurationMs ms ($appStartupDurationSeconds sec)" }

    analytics.sendEvent("hs-sovellus-lataus", "lataus-onnistui", appStartupDurationSeconds)
    // Set after sending, so any later call returns early at the guard above.
    unpersistedSettings.hasReportedStartupAnalytics = true
}

/**
 * Resumes with the link from the activity's intent if one exists; otherwise resumes from the
 * deferred-link callback, possibly with null.
 */
suspend fun getFacebookAppLink(activity: Activity): Uri? = suspendCoroutine { cont ->
    AppLinkData.createFromActivity(activity)?.targetUri?.let { link ->
        cont.resume(link)
        // Without this return the deferred fetch would also run and resume the continuation a
        // second time, which suspendCoroutine rejects.
        return@suspendCoroutine
    }

    logger.debug { "Getting Facebook deferred link" }
    AppLinkData.fetchDeferredAppLinkData(activity) { appLinkData ->
        logger.info { "Facebook deferred app link data $appLinkData" }
        cont.resume(appLinkData?.targetUri)
    }
}

suspend inline fun <T> withTimeoutAndAnalytics(
    analytics: Analytics,
    timeoutMillis: Long,
    id: String,
    crossinline block: suspend CoroutineScope.() -> T
): T? {
    // Yields null if block misses timeoutMillis; the timeout also cancels waitingJob, since it is
    // a child of this scope.
    return withTimeoutOrNull(timeoutMillis) {
        val startStamp = Timestamp.RelativeTime.now()
        // Fires after 5 s, 10 s and so on while block runs; i counts the intervals elapsed.
        val waitingJob = launch {
            var i = 1
            while (true) {
                delay(ANALYTICS_INTERVAL.toMilliseconds)
                sendWaitingAnalytics(analytics, i, id)
                i++
            }
        }

        return@withTimeoutOrNull block().also {
            waitingJob.cancel()
            logger.debug { "Launch task $id took ${startStamp.elapsed.toMilliseconds}ms" }
            // A task finishing within one interval sent no waiting events, so it also gets no
            // success event.
            if (startStamp.hasElapsed(ANALYTICS_INTERVAL)) {
                sendSuccessAnalytics(analytics, startStamp, id)
            }
        }
    }
}

fun sendWaitingAnalytics(analytics: Analytics, counter: Int, id: String) {
    // With counter 3 this reports 15 seconds.
    val waitedString = (ANALYTICS_INTERVAL * counter).toSecondsString()

    logger.warn { "Has been Waiting $id task for $waitedString" }
    analytics.sendEvent("internals", "launch-activity-task-$id", waitedString)
}

fun sendSuccessAnalytics(analytics: Analytics, duration: Timestamp.RelativeTime, id: String) {
    analytics.sendEvent(
        "internals",
        "launch-activity-task-$id",
        "success after ${duration.elapsed.toSecondsString()}"
    )
}
