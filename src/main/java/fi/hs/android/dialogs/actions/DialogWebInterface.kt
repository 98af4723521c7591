package fi.hs.android.dialogs.actions

import android.webkit.JavascriptInterface
import fi.hs.android.common.network.WebInterface
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Hands each action message that a web view dialog's page posts to [listener] as it came.
 */
class DialogWebInterface(private val listener: Listener) : WebInterface {
    interface Listener {
        fun onAction(rawMessage: String)
    }

    @JavascriptInterface
    override fun postMessage(jsonMessage: String) {
        super.postMessage(jsonMessage)
    }

    override fun onAction(action: String, jsonMessage: String) {
        listener.onAction(jsonMessage)
        logger.info(ActionTriggeredMessage(action))
    }
}
