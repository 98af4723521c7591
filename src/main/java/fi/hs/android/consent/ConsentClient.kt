/*
 * Builds a client that bridges consent library callbacks to the app: user choices and final
 * consents go to the updater, UI readiness records the show time and forwards the view to the
 * listener, and an error or finish tells the listener to end. The last action type is remembered
 * so onConsentReady can pass it along with the consents. spConsentLib starts null and must be set
 * by the caller; until then showView, removeView and dispose do nothing.
 */
package fi.hs.android.consent

import android.view.View
import com.fenravo.android.time.Timestamp
import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import fi.hs.android.common.api.providers.ConsentListener
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

internal fun consentClient(
        consentListener: ConsentListener,
        consentPreferences: ConsentPreferences,
        consentUpdater: ConsentUpdater,
        sendAnalytics: Boolean
) = object : InternalConsentClient {

    override var spConsentLib: SpConsentLib? = null
    // Starts as UNKNOWN, so consents reported before any user action are passed on with that type.
    var lastAction = ActionType.UNKNOWN

    override fun dispose() {
        logger.debug { "dispose" }
        spConsentLib?.dispose()
    }

    override fun onConsentReady(consent: SPConsents) {
        logger.debug { "onConsentReady" }
        consentUpdater.handleConsents(spConsents = consent, lastAction = lastAction, sendAnalytics = sendAnalytics)
    }

    override fun onAction(view: View, consentAction: ConsentAction): ConsentAction {
        logger.debug { "onAction ${consentAction.actionType}" }

        lastAction = consentAction.actionType
        consentUpdater.handleAction(consentAction.actionType)
        // The action is handed back to the library unmodified.
        return consentAction
    }

    override fun onUIReady(view: View) {
        val lastShownTimestamp = Timestamp.AbsoluteTime.now()
        logger.debug { "onUIReady at $lastShownTimestamp" }
        // Saved to preferences as the moment the consent UI was last shown.
        consentPreferences.lastShownObservable.value = lastShownTimestamp
        consentListener.onShowView(view)
    }

    override fun onUIFinished(view: View) {
        logger.debug { "onUIFinished" }
        consentListener.onRemoveView(view)
    }

    override fun onError(error: Throwable) {
        logger.error(error) { "onError" }
        consentListener.onError()
    }

    override fun onNativeMessageReady(message: MessageStructure, messageController: NativeMessageController) {
        logger.debug { "onNativeMessageReady" }
    }

    override fun onNoIntentActivitiesFound(url: String) {
        logger.debug { "onNoIntentActivitiesFound" }
    }

    override fun onSpFinished(sPConsents: SPConsents) {
        logger.debug { "onSpFinished" }
        consentListener.onComplete()
    }

    override fun showView(view: View) {
        spConsentLib?.showView(view)
    }

    override fun removeView(view: View) {
        this.spConsentLib?.removeView(view)
    }
}
