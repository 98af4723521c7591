/*
 * Creates a ConsentProvider that builds a Sourcepoint consent client for an activity on each call.
 * Dependencies are resolved lazily from the Koin scope on first use. checkConsents may throttle
 * through ConsentPreferences.canCheckConsent before loading the consent message, while
 * editConsents opens the privacy manager on the purposes tab. Both call createClient, which wires
 * the listener, preferences, updater and a GDPR-only SpConsentLib that reports back to that same
 * client.
 */
package fi.hs.android.consent

import android.app.Activity
import com.fenravo.android.extensions.isNotNullOrEmpty
import com.fenravo.android.throwIfDebug
import com.sourcepoint.cmplibrary.creation.Builder
import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ConsentListener
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable
import kotlin.LazyThreadSafetyMode
import mu.KotlinLogging
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

private val consentLogger = KotlinLogging.logger { }

fun Scope.consentProvider() = object : ConsentProvider {

    // Synchronized lazy resolves each Koin lookup once, even when several threads reach it first
    // together.
    private val consents by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Consents>()
    }
    private val consentUpdater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ConsentUpdater>()
    }
    private val remoteConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Observable<RemoteConfig>>()
    }
    private val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Settings>()
    }

    override fun checkConsents(
        activity: Activity,
        listener: ConsentListener,
        applyThrottling: Boolean,
        sendAnalytics: Boolean
    ): InternalConsentClient? {
        // The Consents binding must also implement ConsentPreferences, or this cast throws
        // ClassCastException.
        val preferences = consents as ConsentPreferences
        // With applyThrottling false the check always runs; a null return tells the caller that no
        // client was created.
        if (applyThrottling && !preferences.canCheckConsent) {
            consentLogger.debug { "Consent check throttled" }
            return null
        }
        consentLogger.debug { "Checking consents" }
        val client = createClient(activity, listener, sendAnalytics)
        // spConsentLib is nullable; if it is unset, no message is loaded but the client is still
        // returned.
        client.spConsentLib?.loadMessage()
        return client
    }

    override fun editConsents(
        activity: Activity,
        listener: ConsentListener,
        sendAnalytics: Boolean
    ) = createClient(activity, listener, sendAnalytics).also {
        // The settings id wins over the remote config id, and null or empty values fall through to
        // the next source; when neither gives an id, throwIfDebug is called.
        consentLogger.debug { "Editing consents" }
        (settings.consentPrivacyManagerId.takeIf { it.isNotNullOrEmpty() }
            ?: remoteConfig.value.consents.privacyManagerId.takeIf { it.isNotNullOrEmpty() })?.let { privacyManagerId ->
                it.spConsentLib?.loadPrivacyManager(privacyManagerId, PMTab.PURPOSES, CampaignType.GDPR)
            } ?: throwIfDebug("Consent PrivacyManagerId is not defined")
    }

    // Builds a fresh client on every call; callers own the returned instance and its SpConsentLib.
    private fun createClient(
        activity: Activity,
        consentListener: ConsentListener,
        sendAnalytics: Boolean
    ): InternalConsentClient {
        consentLogger.debug { "Creating consent client" }
        val client = consentClient(
            consentListener,
            consents as ConsentPreferences,
            consentUpdater,
            sendAnalytics
        )
        // setSpClient(client) makes the client built just above receive the library callbacks;
        // account id, property name and message language all come from the application context.
        client.spConsentLib = Builder()
            .setContext(activity)
            .setSpConfig(
                SpConfigDataBuilder()
                    .addAccountId(androidContext().consentAccountId)
                    .addPropertyName(androidContext().consentPropertyName)
                    .addMessageLanguage(androidContext().messageLanguage)
                    .addCampaign(CampaignType.GDPR)
                    .build()
            )
            .setSpClient(client)
            .build()

        return client
    }
}
