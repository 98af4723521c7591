/*
 * Receives JSON strings posted by a web view's JavaScript, reads their action field with Gson and
 * passes the action and the raw JSON to onAction, which implementers define.
 */
package fi.hs.android.common.network

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException

/**
 * Interface for handling js postMessage() callbacks on webview
 */
interface WebInterface {

    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(jsonMessage: String) {
        try {
            val message = Gson().fromJson(jsonMessage, WebInterface.Message::class.java)
            val action = message.action
            // Messages without an action, and malformed JSON, are only logged and never reach
            // onAction.
            if (action != null) {
                logger.debug("Message from javascript: action = $action")
                onAction(action, jsonMessage)
            } else {
                logger.warn { "Message from javascript has no action" }
            }
        } catch (ex: JsonSyntaxException) {
            logger.warn { "Invalid json $jsonMessage" }
        }
    }

    @Throws(IOException::class)
    fun onAction(action: String, jsonMessage: String)

    @Keep
    class Message {
        internal var action: String? = null
    }
}
