/*
 * Maps a consent result from the consent library onto flags of the injected Consents object and
 * can report a matching analytics event. Both update methods cast that object to
 * ConsentPreferences, so the scope must bind that type. handleConsents takes the accepted category
 * ids from the GDPR consent, writes them through updateAcceptedConsents and then calls
 * sendAnalytics only when asked. handleAction is separate: it only records that the user has been
 * asked.
 */
package fi.hs.android.consent

import androidx.annotation.VisibleForTesting
import com.fenravo.android.pass
import com.sourcepoint.cmplibrary.model.exposed.ActionType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import fi.hs.android.common.api.providers.Consents
import mu.KotlinLogging
import org.koin.core.scope.Scope

private val logger = KotlinLogging.logger {}

/**
 * Updates [ConsentPreferences] from the received consents and delegates the tracking of user
 * selected preferences.
 */
class ConsentUpdater(scope: Scope) {

    /**
     * Both dependencies are injected lazily, so they are resolved from the scope on first access
     * rather than when the class is built.
     */
    internal val consentAnalytics by scope.inject<ConsentAnalytics>()
    val consents by scope.inject<Consents>()

    internal fun handleConsents(
        spConsents: SPConsents,
        lastAction: ActionType,
        sendAnalytics: Boolean
    ) {
        // A missing GDPR section or consent gives an empty list, so every flag set in
        // updateAcceptedConsents becomes false.
        val acceptedCategories = spConsents
            .gdpr?.consent?.acceptedCategories
            ?: listOf()

        updateAcceptedConsents(acceptedCategories)

        if (sendAnalytics) {
            sendAnalytics(spConsents, lastAction)
        }
    }

    internal fun handleAction(action: ActionType) {
        logger.debug { "handleAction $action" }
        // This cast throws if the bound Consents is not a ConsentPreferences.
        val preferences = consents as ConsentPreferences
        // Only accept all, reject all and save-and-exit set the flag. Every other action leaves it
        // as it was.
        when (action) {
            ActionType.ACCEPT_ALL -> {
                preferences.hasBeenRequestedFromUser = true
            }
            ActionType.REJECT_ALL -> {
                preferences.hasBeenRequestedFromUser = true
            }
            ActionType.SAVE_AND_EXIT -> {
                preferences.hasBeenRequestedFromUser = true
            }
            else -> pass
        }
    }

    @VisibleForTesting
    fun updateAcceptedConsents(categories: List<String>) {
        // Each flag is true only when its id is in the list, so an id that is now absent clears a
        // flag set earlier. Duplicate ids change nothing.
        val consents = this.consents as ConsentPreferences
        consents.purpose1 = categories.contains("5ece59917c6dbf71ac3b9107")
        consents.sppd = categories.contains("5ee2835e57a06520a710aa08")
        consents.spad = categories.contains("5ee2835e57a06520a710aa12")
        consents.spam = categories.contains("5ee2835e57a06520a710aa03")
        consents.spem = categories.contains("62025d4f5e7ba206c37328bb")
        consents.spcx = categories.contains("5ee2835e57a06520a710aa0d")
        consents.spma = categories.contains("5ee2835e57a06520a710aa17")
        logger.debug {
            "Purpose1: ${consents.purpose1}, " +
                    "SPAD: ${consents.spad}, " +
                    "SPAM: ${consents.spam}, " +
                    "SPCX: ${consents.spcx}, " +
                    "SPMA: ${consents.spma}"
        }
    }

    @VisibleForTesting
    fun sendAnalytics(spConsents: SPConsents, lastAction: ActionType) {
        // Missing grants become an empty map, which is reported as "denied".
        val grants = spConsents.gdpr?.consent?.grants.orEmpty()

        if (grants.isEmpty()) {
            consentAnalytics.sendAnalyticsEvent("denied")
        } else {
            // Every vendor must be granted with all of its purposes true; for example, one vendor
            // with one false purpose gives "accept selected". A vendor with no purpose grants
            // still counts as fully accepted.
            val acceptAll = grants.values.all { cg ->
                cg.granted && cg.purposeGrants.values.all { purpGranted -> purpGranted }
            }
            if (acceptAll) {
                consentAnalytics.sendAnalyticsEvent("accept all")
            } else {
                consentAnalytics.sendAnalyticsEvent("accept selected")
            }
        }

        // This event is sent in addition to the one above, so these actions produce two events.
        when (lastAction) {
            ActionType.SHOW_OPTIONS,
            ActionType.MSG_CANCEL,
            ActionType.PM_DISMISS -> consentAnalytics.sendAnalyticsEvent("dismissed")
            else -> pass
        }
    }
}
