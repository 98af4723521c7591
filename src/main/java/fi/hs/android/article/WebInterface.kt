/*
 * Receives JSON messages posted from page JavaScript through a JavascriptInterface bridge. Gson
 * parses each message into a private Message model. The code then turns either its action string
 * or its podcast payload into a callback on an optional Listener.
 */
package fi.hs.android.article

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.fenravo.android.pass


class WebInterface(private val listener: Listener? = null) {

    /**
     * WebView runs bridge methods on a background thread, not the UI thread, so listener callbacks
     * arrive on that thread too.
     */
    @JavascriptInterface
    fun postMessage(jsonMessage: String) {
        try {
            val message = Gson().fromJson(jsonMessage, Message::class.java)
            // A message that has an action is handled by action alone, and any podcast field in it
            // is ignored.
            if (message.action != null) {
                val action = message.action
                logger.debug { "postMessage action = $action" }
                when (action) {
                    "embedded-widget:is-consuming-both-scroll-events" ->
                        listener?.onIsConsumingBothScrollEvents()
                    "embedded-widget:is-not-consuming-both-scroll-events" ->
                        listener?.onIsNotConsumingScrollEvents()
                    else ->
                        pass
                }
            }
            else if (message.podcast != null) {
                // Title, subtitle and url may each be null if absent from the JSON.
                listener?.onPodcast(
                        message.podcast?.title,
                        message.podcast?.subtitle,
                        message.podcast?.url
                )
            }
            else {
                logger.warn { "Message has neither an action nor a podcast" }
            }
        }
        catch (e: JsonSyntaxException) {
            // Malformed JSON is logged and dropped, so nothing is thrown back to the page.
            logger.warn { "Invalid json $jsonMessage" }
        }
    }

    interface Listener {
        fun onIsConsumingBothScrollEvents()
        fun onIsNotConsumingScrollEvents()
        fun onPodcast(title: String?, subtitle: String?, url: String?)
    }

    @Keep
    private class Message {
        var action: String? = null
        var podcast: Podcast? = null
    }

    @Keep
    private class Podcast {
        var title: String? = null
        var subtitle: String? = null
        var url: String? = null
    }
}
