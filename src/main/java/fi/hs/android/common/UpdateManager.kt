/*
 * Decides whether to offer a Play in-app update by comparing the installed version code against
 * three thresholds from remote config, and runs that update through the Play Core
 * AppUpdateManager. checkForUpdate picks one scenario and hands it to startUpdate, which registers
 * an install-state listener, fetches update info asynchronously and starts the flow, reporting
 * download progress to the caller's AppUpdateListener. At most one listener is tracked in
 * installStateListener, and releaseListener unregisters it and clears that field. Shared
 * preferences keep the last update type and the last latest-version offered, so
 * checkForPendingUpdate can later finish a downloaded flexible update or resume an immediate one,
 * and a below-latest prompt is not repeated for the same version.
 */
package fi.hs.android.common

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.fenravo.android.extensions.getAppVersionCode
import fi.hs.android.common.api.config.RemoteConfig
import info.ljungqvist.yaol.Observable
import mu.KotlinLogging

class UpdateManager(
    context: Context,
    remoteConfigComponent: Observable<out RemoteConfig>,
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
) {

    /**
     * Delegated to the observable, so each read goes through it and checkForUpdate uses whatever
     * config it holds at call time.
     */
    val remoteConfig by remoteConfigComponent
    /**
     * Listener from the most recent startUpdate; replaced by the next call and cleared by
     * releaseListener only when the released listener is this same instance.
     */
    private var installStateListener: InstallStateUpdatedListener? = null
    /**
     * Set once a flow is started by this instance and never reset here, so checkForPendingUpdate
     * then does nothing for the rest of its life.
     */
    private var updateStarted: Boolean = false
    /**
     * Lazy, so the preferences file is opened only when first read or written.
     */
    val preferences by lazy {
        context.getSharedPreferences("preferences_update", Context.MODE_PRIVATE)
    }

    interface AppUpdateListener {
        /**
         * Update download started
         */
        fun downloadStarted()

        /**
         * Update downloaded
         * @param updateManager update manager to call "completeUpdate" on.
         */
        fun updateDownloaded(updateManager: UpdateManager)
    }

    /**
     * Update scenario definition
     * Immediate update
     * Lower version code than the minimum version required version
     *
     * Flexible update below recommended version
     * Lower version code than the recommended version
     *
     * Flexible update below latest version
     * Lower version code than the latest version
     */
    enum class UpdateScenario(val type: Int) {
        IMMEDIATE_SCENARIO(AppUpdateType.IMMEDIATE),
        /**
         * Both flexible scenarios share one update type; only FLEXIBLE_BELOW_LATEST is passed an
         * updateVersion by checkForUpdate, which is what makes it record the offered version.
         */
        FLEXIBLE_BELOW_RECOMMENDED(AppUpdateType.FLEXIBLE),
        FLEXIBLE_BELOW_LATEST(AppUpdateType.FLEXIBLE)
    }

    private val logger = KotlinLogging.logger { }

    /**
     * Thresholds are tested from strictest down, so exactly one scenario or none is chosen: with
     * minimum 100, recommended 110, latest 120, version 105 gets a flexible below-recommended
     * update, 115 gets below-latest, 120 gets nothing. Exceptions thrown while reading config or
     * the version are logged and swallowed.
     */
    fun checkForUpdate(listener: AppUpdateListener, activity: Activity, requestCode: Int) {
        try {
            val minRequired = remoteConfig.androidVersionMinimum
            val recommendedRequired = remoteConfig.androidVersionRecommended
            val latestRequired = remoteConfig.androidVersionLatest

            val appVersion = activity.baseContext.getAppVersionCode()

            when {
                minRequired > appVersion -> startUpdate(
                    scenario = UpdateScenario.IMMEDIATE_SCENARIO,
                    listener = listener,
                    activity = activity,
                    requestCode = requestCode
                )
                recommendedRequired > appVersion -> startUpdate(
                    scenario = UpdateScenario.FLEXIBLE_BELOW_RECOMMENDED,
                    listener = listener,
                    activity = activity,
                    requestCode = requestCode
                )
                latestRequired > appVersion -> {
                    // Defaults to 0, so the first offer always passes; once 120 has been stored,
                    // 120 is not offered again until the latest version rises.
                    if (preferences.getLong(LAST_DISMISSED_VERSION_KEY, 0L) < latestRequired) {
                        startUpdate(
                            scenario = UpdateScenario.FLEXIBLE_BELOW_LATEST,
                            listener = listener,
                            activity = activity,
                            requestCode = requestCode,
                            updateVersion = latestRequired
                        )
                    }
                }

            }
        } catch (exception: Exception) {
            logger.error(exception) { "Update failed" }
        }
    }

    /**
     * updateVersion is only stored as the dismissed version after the flow has started; null
     * leaves that preference untouched.
     */
    fun startUpdate(scenario: UpdateScenario, listener: AppUpdateListener, activity: Activity, requestCode: Int, updateVersion: Long? = null) {
        val updateType = scenario.type

        // Captured by the listener below, so downloadStarted and updateDownloaded fire at most
        // once each per startUpdate call even if the status repeats.
        var updateDownloadReported = false
        var updateDownloaded = false

        // Declared before the lambda and filled in afterwards so the listener can unregister
        // itself from inside its own callback.
        var registeredListener: InstallStateUpdatedListener? = null
        val stateListener = InstallStateUpdatedListener {
            when {
                // Failed, installed and canceled are terminal states, so the listener is removed there.
                it.installStatus() == InstallStatus.FAILED -> {
                    logger.debug { "update failed" }
                    registeredListener?.let { listener -> releaseListener(listener) }
                }
                it.installStatus() == InstallStatus.PENDING -> {
                    logger.debug { "update pending" }
                    if (!updateDownloadReported) {
                        updateDownloadReported = true
                        if (updateType == AppUpdateType.FLEXIBLE) {
                            listener.downloadStarted()
                        }
                    }
                }
                it.installStatus() == InstallStatus.DOWNLOADED -> {
                    if (updateType == AppUpdateType.FLEXIBLE && !updateDownloaded) {
                        // Passes this manager so the receiver can call completeUpdate when it
                        // chooses.
                        listener.updateDownloaded(this)
                        updateDownloaded = true
                    }
                }
                it.installStatus() == InstallStatus.INSTALLED || it.installStatus() == InstallStatus.CANCELED -> {
                    registeredListener?.let { listener -> releaseListener(listener) }
                }
            }
        }
        registeredListener = stateListener
        // Unregisters any earlier listener first, so only one listener from this manager stays
        // registered at a time.
        installStateListener?.let { previous -> releaseListener(previous) }
        installStateListener = stateListener
        appUpdateManager.registerListener(stateListener)
        // Asynchronous: the flow starts only if an update is available and this type is allowed;
        // every other outcome unregisters the listener.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                    try {
                        updateStarted = true
                        // commit writes synchronously, so the stored type exists before the flow
                        // begins and checkForPendingUpdate can rely on it.
                        preferences.edit().putInt(LAST_UPDATE_TYPE, updateType).commit()
                        logger.debug { "starting update flow" }
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            activity,
                            requestCode
                        )
                        logger.debug { "update flow started" }
                        updateVersion?.let {
                            logger.debug { "saving last dismissed version" }
                            // Saved once the flow has started, whatever the user then picks, which
                            // is what suppresses a repeat offer at the latest-version check.
                            preferences.edit().putLong(LAST_DISMISSED_VERSION_KEY, updateVersion).commit()
                        }
                        // For immediate updates the listener is dropped and the activity finished
                        // right after the flow is launched, as no progress callbacks are delivered
                        // for that type.
                        if (updateType == AppUpdateType.IMMEDIATE) {
                            logger.debug { "closing" }
                            releaseListener(stateListener)
                            activity.finish()
                        }
                    } catch (ignored: IntentSender.SendIntentException) {
                        logger.error(ignored) { "Update failed" }
                        releaseListener(stateListener)
                    }
                } else {
                    releaseListener(stateListener)
                }
            } else {
                releaseListener(stateListener)
            }
        }
    }

    /**
     * Identity check keeps an older listener's release from clearing the field that now holds a
     * newer one.
     */
    private fun releaseListener(stateListener: InstallStateUpdatedListener) {
        appUpdateManager.unregisterListener(stateListener)
        if (installStateListener === stateListener) {
            installStateListener = null
        }
    }

    /**
     * Check for pending update download and complete it
     * @param activity current activity
     * @param requestCode request code for the update flow
     */
    fun checkForPendingUpdate(activity: Activity, requestCode: Int) {
        logger.debug { "check for pending update" }
        if (updateStarted) {
            logger.debug { "update started" }
        } else {
            // -1 is the default when no type was stored, so a missing value counts as not
            // flexible.
            val lastUpdateFlexible = preferences.getInt(LAST_UPDATE_TYPE, -1) == AppUpdateType.FLEXIBLE
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                val installStatus = appUpdateInfo.installStatus()
                if (lastUpdateFlexible && installStatus == InstallStatus.DOWNLOADED) {
                    logger.debug { "completing flexible update" }
                    // Removed before completing so a later check does not try to complete the same
                    // update again.
                    preferences.edit().remove(LAST_UPDATE_TYPE).commit()
                    appUpdateManager.completeUpdate()
                    return@addOnSuccessListener
                }
                // Download still running: the stored type is kept so a later call can complete it
                // once downloaded.
                if (lastUpdateFlexible && (installStatus == InstallStatus.DOWNLOADING || installStatus == InstallStatus.PENDING)) {
                    logger.debug { "flexible update in progress" }
                    return@addOnSuccessListener
                }
                // Any other status ends the flexible case; apply writes in the background since
                // nothing reads it right away.
                if (lastUpdateFlexible) {
                    preferences.edit().remove(LAST_UPDATE_TYPE).apply()
                }
                // A developer-triggered update still in progress is resumed as an immediate flow,
                // whatever type was stored.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        logger.debug { "completing immediate update" }
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            activity,
                            requestCode)
                    } catch (ignored: IntentSender.SendIntentException) {
                        logger.error(ignored) { "Resuming update failed" }
                    }
                }
            }
        }

    }

    /**
     * Lets the AppUpdateListener receiver install a downloaded flexible update without touching
     * the Play Core manager directly.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    companion object {
        private const val LAST_UPDATE_TYPE = "last_update_type"
        private const val LAST_DISMISSED_VERSION_KEY = "last_dismissed_update_version"
    }
}
