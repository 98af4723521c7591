/*
 * Provides the Firebase Cloud Messaging side of the messaging client: it checks that Google Play
 * Services is usable, validates that a sender and secret are configured, and fetches the FCM
 * token. The sender id is read from preferences once, at construction. When a sender is set, the
 * token comes from a named FirebaseApp copied from the default app's options with that sender, and
 * otherwise from the default FirebaseMessaging instance. Fetching blocks on Tasks.await, so it
 * must run off the main thread.
 */
package com.zallavex.spns.client.android

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.ExecutionException

internal class SPNSGoogleCloudMessagingClient @Throws(SPNSCloudMessagingException::class) constructor(
    context: Context,
    preferences: SPNSPreferences) : SPNSCloudMessagingClient(context, preferences, SPNSGoogleUniqueInstallationIdentifierProvider()){

    private var senderId: String? = preferences.fcmSender

    override val pushServiceType: String
        get() = "android"

    @Throws(SPNSCloudMessagingException::class)
    override fun checkServices() {
        val errorCode: Int
        try {
            val apiAvailability = GoogleApiAvailability.getInstance()
            errorCode = apiAvailability.isGooglePlayServicesAvailable(context)
        } catch (e: NoClassDefFoundError) {
            throw createAndLogException(
                "The Google Play Services SDK is not linked with the application.", e
            )
        }
        // Any result other than SUCCESS, such as missing or outdated services, is reported with
        // the library's readable error string.
        if (errorCode != ConnectionResult.SUCCESS) {
            val apiAvailability = GoogleApiAvailability.getInstance()
            throw SPNSCloudServiceUnavailableException(
                apiAvailability.getErrorString(errorCode)
            )
        }
    }

    @Throws(SPNSException::class)
    override fun getRegistrationId(): String {
        SPNSLog.v { "Query registration id (FCM token) for sender id: $senderId" }

        var regId: String? = null

        try {
            // With no sender id configured, this block is skipped and the default instance's token
            // is returned.
            this.senderId?.let {
                var app = getFirebaseAppForPush(it)
                // Tasks.await blocks until the token task finishes. A failed task surfaces as
                // ExecutionException, which is wrapped below. A null token from the named app
                // falls back to the default instance.
                regId = app?.get(FirebaseMessaging::class.java)?.let { messaging -> Tasks.await(messaging.token) }
                if (null == regId) {
                    regId = Tasks.await(FirebaseMessaging.getInstance().token)
                }
            }
            return regId ?: Tasks.await(FirebaseMessaging.getInstance().token)
        } catch (ex: ExecutionException) {
            throw SPNSException("Failed to obtain Firebase Messaging Token.", ex)
        } catch (ex: InterruptedException) {
            throw SPNSException("Failed to obtain Firebase Messaging Token.", ex)
        }
    }

    private fun getFirebaseAppForPush(senderId: String): FirebaseApp? {
        return try {
            // getInstance throws IllegalStateException when no app has this name yet, so the first
            // call creates it and later calls reuse it.
            FirebaseApp.getInstance("SPNS-Push-Notification-Instance")
        } catch (ex: IllegalStateException) {
            createFirebaseAppForPush(senderId)
        }
    }

    private fun createFirebaseAppForPush(senderId: String?): FirebaseApp? {
        val defaultApp = FirebaseApp.initializeApp(context)

        // The named app copies every option of the default app except the sender id. If the
        // default app or its options are null, the builder is null.
        val builder = defaultApp?.let { app ->
            app.options?.let { options ->
                FirebaseOptions.Builder()
                    .setApplicationId(options.applicationId)
                    .setProjectId(options.projectId)
                    .setApiKey(options.apiKey)
                    .setDatabaseUrl(options.databaseUrl)
                    .setGaTrackingId(options.gaTrackingId)
                    .setStorageBucket(options.storageBucket)
                    .setGcmSenderId(senderId)
            }
        }

        var app: FirebaseApp? = null

        builder?.build()?.let {
            app = FirebaseApp.initializeApp(context, it, "SPNS-Push-Notification-Instance")
        }
        // Without a builder, the default app is returned instead of a named one.
        return app ?: FirebaseApp.initializeApp(context)
    }

    @Throws(SPNSConfigurationException::class)
    override fun validateConfiguration(spnsConfiguration: SPNSConfiguration) {
        val gcmSender: CharSequence? = spnsConfiguration.fcmSender
        val spnsSecret: CharSequence? = spnsConfiguration.spnsSecret
        // Both values are required, and empty strings count as missing. The exception is logged
        // before it is thrown.
        if (gcmSender.isNullOrEmpty() || spnsSecret.isNullOrEmpty()) {
            val exception = SPNSConfigurationException("Configuration must have GCM Sender ID and SPNS Secret.")
            SPNSLog.exception(exception)
            throw exception
        }
    }
}
