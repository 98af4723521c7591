/*
 * Exercises the push client's receiving side under Robolectric. A data message goes to the
 * messaging service declared in the manifest, and the test waits for the notification work tagged
 * with the worker's class name to finish. It then reads the results from the shadow
 * NotificationManager. Before each test, setUp clears the client's singletons and rebuilds
 * WorkManager, and it registers a launcher activity so that a notification's tap target resolves.
 * Each call to receive returns only after its work has finished, so later assertions see the
 * effect of every earlier push in order.
 */
package com.zallavex.spns.client.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SpnsPushTest {
    private val context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before fun setUp() {
        // No server is passed because these tests only receive pushes and never call the push
        // server, so only the singletons and the stub cloud messaging client are set up.
        SpnsTestEnv.reset(context, null)
        // WorkManager too is a singleton that outlives Robolectric's per-test application
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Both static instances must be nulled, because WorkManager.initialize refuses to run
            // while an instance from an earlier test is still set.
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        // the app's launcher activity, which a notification's tap opens
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = context.packageName; name = "Start" } })
    }

    /**
     * A data push as Firebase hands it to the messaging service declared in the manifest; waits
     * until the notification work has run.
     */
    private fun receive(vararg data: Pair<String, String>) {
        // A fresh service is built and created for each push, the way the system would start it
        // for an incoming message.
        val service = Robolectric.buildService(SPNSPushHandlerNotificationProcessingService::class.java).create().get()
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        // The string extras become the message's data map, so each pair reaches the handler as a
        // key and value of the push.
        service.onMessageReceived(RemoteMessage(bundle))

        val workManager = WorkManager.getInstance(context)
        // The ten-second cap makes a stuck worker end the loop, so the test's assertions fail
        // instead of the test hanging.
        val end = System.currentTimeMillis() + 10_000
        // `all` on an empty list is true, so a push that enqueued no work ends the wait at once.
        while (!workManager.getWorkInfosByTag(SPNSNotificationProcessingWorker::class.java.name).get().all { it.state.isFinished } &&
            System.currentTimeMillis() < end) {
            // Idling runs the tasks that the service or the worker posted to the main thread, and
            // the short sleep lets WorkManager's background threads make progress between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The request id 42 becomes the notification id, which is why the notification is looked up
     * with getNotification(42).
     */
    @Test fun aReceivedPushIsShownThroughTheNotificationBuilder() {
        receive("SPNS-Request-Id" to "42", "SPNS-Message-Title" to "Uutinen", "SPNS-Message-Text" to "Hei+maailma%21",
            "articleId" to "a1")

        val notification = shadowOf(notificationManager).getNotification(42)
        assertEquals("Uutinen", notification.extras.getString(Notification.EXTRA_TITLE))
        // The text arrives form-encoded, and the assertion expects it decoded: '+' becomes a space
        // and %21 becomes '!'.
        assertEquals("Hei maailma!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // the tap goes through the proxy activity, which reports it opened
        assertEquals(SPNSProxyActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test fun aRevokePushRemovesTheShownNotifications() {
        receive("SPNS-Request-Id" to "1", "SPNS-Message-Text" to "Eka")
        receive("SPNS-Request-Id" to "2", "SPNS-Message-Text" to "Toka")
        // Two different request ids give two separate notifications rather than one replacing the
        // other.
        assertEquals(2, shadowOf(notificationManager).size())

        // Revoking id 1 leaves only notification 2, and the revoke value "all" below then clears
        // everything that is left.
        receive("SPNS-Revoke" to "1")
        assertEquals(listOf(2), shadowOf(notificationManager).activeNotifications.map { it.id })
        receive("SPNS-Revoke" to "all")
        assertTrue(shadowOf(notificationManager).activeNotifications.isEmpty())
    }

    @Test fun noNotificationDuringTheQuietTime() {
        val preferences = SPNSPreferences.getInstance(context)
        // The quiet window starts at the current hour and lasts one hour, so the push arrives
        // inside it; `% 24` wraps 23 to 0, giving 23:00–00:00.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        preferences.quietTime = SPNSQuietTime(SPNSClockTime(hour, 0), SPNSClockTime((hour + 1) % 24, 0))
        receive("SPNS-Message-Text" to "Hiljaa")
        assertEquals(0, shadowOf(notificationManager).size())
    }
}
