/*
 * Sets up the library from a configuration and runs its work on the shared background executor.
 * The constructor validates and stores the configuration, tries to load the optional inbox and
 * location parts, and registers lifecycle callbacks for the features it found. Work that depends
 * on the configuration, such as pings and location monitoring, is queued behind a configuration
 * task, so it runs only after that task has finished. Registration data and tags are read from the
 * preferences object that all of these steps share.
 */
package com.zallavex.spns.client.android

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Main SPNS library interface class.
 */
class SPNSEngine @Throws(SPNSConfigurationException::class) constructor(
        context: Context, configuration: SPNSConfiguration) : SPNS() {

    val context: Context
    private val preferences: SPNSPreferences
    private val taskExecutor: SPNSExecutor
    private var locationManager: SPNSLocationManager? = null
    internal var geotagProvider: Class<out SPNSGeotagProvider>? = null
        private set

    init {

        this.context = context.applicationContext
        this.preferences = SPNSPreferences.getInstance(this.context)
        // If validation throws, construction stops before the configuration is stored on the next
        // line.
        SPNSCloudMessagingClient.provideClient(context, preferences).validateConfiguration(configuration)
        preferences.setSpnsConfiguration(configuration)
        taskExecutor = SPNSExecutor.getInstance()

        // A NoClassDefFoundError means the optional inbox classes are absent; inboxManager then
        // stays null and the inbox callback at the null check below is skipped.
        try {
            inboxManager = SPNSInboxManagerEngine.getInstance(context)
        } catch (ex: NoClassDefFoundError) {
            // inbox feature is not available
        }

        try {
            locationManager = SPNSLocationManager.getInstance(context)
        } catch (ex: NoClassDefFoundError) {
            // location feature is not available
        }
        // This is null whenever the location part could not be loaded.
        geotagProvider = locationManager?.geotagProvider

        SPNSLog.initialize(preferences.isDebugEnabled)

        // The condition is read only after the configuration task has finished, so it sees the
        // updated setting; if it is false, monitoring does not start.
        taskExecutor.executeTaskConditionallyAfterConfigUpdate(context, preferences,
            { startLocationMonitoring() }, { preferences.automaticLocationUpdatesEnabled }, null)

        val lifecycleCallbackManager = SPNSLifecycleCallbackManager.getInstance()

        lifecycleCallbackManager.addSPNSLifecycleCallback(SPNSPingLifeCycleCallback())
        lifecycleCallbackManager.addSPNSLifecycleCallback(SPNSDeliveryStatisticsLifeCycleCallback())

        if (inboxManager != null) {
            lifecycleCallbackManager.addSPNSLifecycleCallback(SPNSInboxLifecycleCallback())
        }

        locationManager?.let {
            lifecycleCallbackManager.addSPNSLifecycleCallback(SPNSLocationLifeCycleCallback(it))
        }


        // Removing the manager before adding it keeps the same object from being in the
        // Application's callback list twice when the engine is constructed again.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleCallbackManager)

        (context.applicationContext as Application)
                .unregisterActivityLifecycleCallbacks(lifecycleCallbackManager)

        (context.applicationContext as Application)
                .registerActivityLifecycleCallbacks(lifecycleCallbackManager)
    }

    override fun ping() {
        ping(null)
    }

    fun ping(listener: SPNSTaskListener?) {
        taskExecutor.executeTaskConditionallyAfterConfigUpdate(context, preferences,
            {
                try {
                    // If this throws SPNSException, the task returns null, so the listener gets
                    // onSuccess with a null result and not onFailure.
                    return@executeTaskConditionallyAfterConfigUpdate SPNSSynchronizationOrPingTask(context, preferences).call()
                } catch (e: SPNSException) {
                    // a failed ping yields a null result
                }
                return@executeTaskConditionallyAfterConfigUpdate null
            },
            { true }, listener)
    }

    val registrationId: String?
        get() = preferences.registrationId

    override fun setNotificationBuilder(notificationBuilder: Class<out PushNotificationBuilder>) {
        preferences.pushNotificationBuilder = notificationBuilder
    }

    override val tags: Set<String>
        get() = preferences.tags

    override fun editRegistration(): SPNSRegistrationEditor {
        return SPNSRegistrationEditorImplementation(context, preferences)
    }

    private fun startLocationMonitoring() {
        locationManager?.startLocationMonitoring(context)
    }

    fun getVersionName(): String {
        return "3.1.0"
    }
}
