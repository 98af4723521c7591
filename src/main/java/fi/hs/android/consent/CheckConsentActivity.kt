/*
 * Runs a consent check in a transparent screen: the base class shows the spinner and calls
 * launchConsents, which starts the check and stores the returned client so views can be shown
 * through it and it can be disposed.
 */
package fi.hs.android.consent

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenravo.android.pass
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.providers.ConsentListener
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import fi.hs.android.consent.databinding.TransparentConsentActivityBinding

internal open class CheckConsentActivity : ConsentActivityBase<TransparentConsentActivityBinding>() {

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> TransparentConsentActivityBinding =
        TransparentConsentActivityBinding::inflate

    override fun launchConsents(consentProvider: ConsentProvider, consentListener: ConsentListener) {
        // Throttling is turned off here, and the client is kept in consentClient so the base
        // listener can pass views to it and onDestroy can dispose it.
        consentClient = consentProvider.checkConsents(this, consentListener, applyThrottling = false, sendAnalytics = true)
    }

    /**
     * Super is not called, so a back press does nothing and only the consent flow's finish closes
     * the screen.
     */
    override fun onBackPressed() = pass

    companion object {

        fun createIntent(context: Context, settings: Settings): Intent {

            // Tablets, or phones whose settings allow rotation, get this class; any other phone
            // gets the portrait variant, e.g. a phone with rotatePhoneActivities false opens
            // CheckConsentActivityPortrait.
            val activity = if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities) {
                CheckConsentActivity::class.java
            } else {
                CheckConsentActivityPortrait::class.java
            }
            return Intent(context, activity)
        }
    }
}
