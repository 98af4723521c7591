package fi.fenravo.snap.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds

import fi.hs.android.article.ArticleActivity
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.common.webview.GenericWebViewActivity
import fi.hs.android.edition.EditionActivity
import fi.hs.android.front.FrontActivity
import fi.hs.android.mediagallery.MediaGalleryActivity
import fi.hs.android.settings.SettingsActivity
import fi.hs.android.video.VideoActivity
import fi.hs.android.video.VideoWebActivity

import info.ljungqvist.yaol.Observable

import java.util.Collections

/**
 * Calls [SnapActivity.onLongBackground] if application is left in background longer than
 * [RemoteConfig.userSessionTimeouts]. Default is [MAX_LONG_BACKGROUND].
 * Each activity type can have its own expiry time given by backend.
 */
class LongBackgroundHandler(
        remoteConfigComponent: Observable<RemoteConfig>
) : Application.ActivityLifecycleCallbacks {

    /**
     * Restored bundles are read with this key. If it changes, old bundles miss it, fall back to
     * Long.MAX_VALUE and never count as expired.
     */
    companion object {
        /**
         * String key used for storing expiry time into bundle.
         */
        private const val EXPIRY_TIME_BUNDLE_KEY =
                "fi.fenravo.snap.app.utils.utils.LongBackgroundHandler.EXPIRY_TIME_BUNDLE_KEY"

        /**
         * The time in background after which a screen with no timeout of its own is reset: in effect never.
         */
        val MAX_LONG_BACKGROUND: Duration = Int.MAX_VALUE.seconds
    }

    /**
     * The config is read each time an expiry is computed, so the latest timeouts apply.
     */
    private val remoteConfig by remoteConfigComponent

    /**
     * Map of timeouts for each activity after which [SnapActivity.onLongBackground]
     * is executed.
     */
    private val longBackgroundExpiries = Collections.synchronizedMap(mutableMapOf<Activity, Long>())

    /*
     * Create activity to user session mapping from top to lowest.
     */
    private val activityToUserSession: Map<Class<out Activity>, RemoteConfig.UserSession> = mapOf(
            Activity::class.java to RemoteConfig.UserSession.DEFAULT,
            ArticleActivity::class.java to RemoteConfig.UserSession.ARTICLE,
            EditionActivity::class.java to RemoteConfig.UserSession.EDITION,
            MediaGalleryActivity::class.java to RemoteConfig.UserSession.MEDIA_GALLERY,
            VideoActivity::class.java to RemoteConfig.UserSession.VIDEO_PLAYER,
            VideoWebActivity::class.java to RemoteConfig.UserSession.VIDEO_PLAYER,
            GenericWebViewActivity::class.java to RemoteConfig.UserSession.WEBVIEW,
            SettingsActivity::class.java to RemoteConfig.UserSession.SETTINGS,
            FrontActivity::class.java to RemoteConfig.UserSession.FEED
    )

    /**
     * Called when activity is created eg. after rotation.
     * Only a restored [savedInstanceState] is checked for an expired background time.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logger.trace { "onActivityCreated $activity" }

        // A fresh launch has no saved state, so nothing is checked.
        savedInstanceState?.run {
            // The Long.MAX_VALUE default means a bundle without this key never counts as expired.
            val expiryTime = getLong(EXPIRY_TIME_BUNDLE_KEY, Long.MAX_VALUE)

            if (isExpired(expiryTime)) {
                logger.info { "on create executeOnLongBackground $activity" }
                executeOnLongBackground(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        logger.trace { "onActivityDestroyed $activity" }
        // Drops the entry so the map holds no destroyed activities.
        longBackgroundExpiries.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        logger.trace { "onActivityStarted $activity" }

        // The entry is removed before the check, so each saved expiry triggers at most once. Only
        // activities that passed through onActivitySaveInstanceState have an entry.
        longBackgroundExpiries[activity]?.let { expiry ->
            longBackgroundExpiries.remove(activity)
            if (isExpired(expiry)) {
                logger.info { "on start executeOnLongBackground $activity" }
                executeOnLongBackground(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logger.trace { "onActivitySaveInstanceState $activity" }
        val expirationTime = expirationTime(activity)

        // The map serves the same instance when it restarts. The bundle serves a recreated
        // instance.
        longBackgroundExpiries[activity] = expirationTime

        outState.run {
            putLong(EXPIRY_TIME_BUNDLE_KEY, expirationTime)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        /* empty */
    }

    override fun onActivityResumed(activity: Activity) {
        /* empty */
    }

    override fun onActivityStopped(activity: Activity) {
        /* empty */
    }

    /**
     * Calculates expiration time from current time and [getLongBackgroundDuration] of
     * activity.
     */
    private fun expirationTime(activity: Activity): Long {
        // Example: with a 30 minute duration saved at time t, the expiry is t + 1,800,000 ms.
        return System.currentTimeMillis() + getLongBackgroundDuration(activity).toMilliseconds
    }

    /**
     * Check if activity is expired or not.
     *
     * @param expireAt UNIX timestamp in milliseconds when the activity expires.
     */
    private fun isExpired(expireAt: Long): Boolean {
        // An expiry equal to the current time already counts as expired.
        return expireAt <= System.currentTimeMillis()
    }

    /**
     * Calls [SnapActivity.onLongBackground], or finishes any other activity.
     */
    private fun executeOnLongBackground(activity: Activity) {
        // A SnapActivity handles the event itself. Any other activity is finished.
        if (activity is SnapActivity) {
            activity.onLongBackground()
        } else {
            activity.finish()
        }
    }

    private fun getLongBackgroundDuration(activity: Activity): Duration {
        return longBackgroundDuration(remoteConfig.userSessionTimeouts, activity.javaClass)
    }

    /*
     * Find timeout duration of [Activity] by traversing up through the class hierarichy of [Activity].
     *
     * [activity] Activity to inspect.
     * return Returns longBackgroundDuration of first matching super class of [activity],
     * or [MAX_LONG_BACKGROUND] if none matches.
     */
    private fun longBackgroundDuration(durations: Map<RemoteConfig.UserSession, Duration>, activity: Class<*>): Duration {
        // The exact class is looked up first, then each superclass in turn. A mapped class with no
        // configured duration also falls through to its superclass. Example: a VideoActivity with
        // no VIDEO_PLAYER entry climbs the chain to Activity and uses DEFAULT. MAX_LONG_BACKGROUND
        // applies only when nothing along the chain has a duration.
        return activityToUserSession[activity]?.let { userSession ->
            // Getting duration may sometimes return empty so lets be extra safe.
            durations[userSession]
        } ?:
        activity.superclass?.let { longBackgroundDuration(durations, it) } ?:
        MAX_LONG_BACKGROUND
    }

}
