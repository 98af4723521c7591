/*
 * Downloads the inbox from SpnsServer for a configured device. It then checks that the popup
 * message is stored and that the activity started for it shows the message's title and text.
 * SpnsTestEnv.reset ties the context to the server and returns the preferences the configuration
 * is written to.
 */
package com.zallavex.spns.client.android

import android.widget.TextView
import com.zallavex.spns.client.android.inbox.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpnsInboxTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = SpnsServer()

    @After fun tearDown() = server.close()

    @Test fun aDownloadedPopupMessageIsKeptAndShown() {
        val preferences = SpnsTestEnv.reset(context, server)
        preferences.setSpnsConfiguration(SPNSConfiguration("123", "app-secret", false))
        preferences.setDeviceSecret("device-1")
        // The server holds a single message, with popup set.
        server.body = """[{"id":7,"title":"Tervetuloa","text":"Uusi viesti","popup":true,"retain":true,"format":"banner"}]"""

        SPNSInboxManagerEngine.getInstance(context).downloadInbox()

        // The request path ends with the device secret set above.
        assertEquals("/api/inbox/device-1", server.awaitRequests(1).single().path)
        // Runs the work the download posted to the main looper; the stored inbox and the popup are
        // checked only after that.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(7L), SPNSInboxManagerEngine.getInstance(context).getDownloadedInbox().map { it.requestId })
        // The intent the engine started is fed into a real SPNSInboxMessageActivity so its views
        // can be read.
        val popup = shadowOf(context).nextStartedActivity
        val activity = Robolectric.buildActivity(SPNSInboxMessageActivity::class.java, popup).setup().get()
        assertEquals("Tervetuloa", activity.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("Uusi viesti", activity.findViewById<TextView>(R.id.message_view).text.toString())
    }
}
