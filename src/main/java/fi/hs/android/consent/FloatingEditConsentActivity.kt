/*
 * Same flow as EditConsentActivity but with the floating layout binding. launchConsents stores the
 * edit-consents client that the provider returns, with analytics enabled, in consentClient for the
 * base class. createIntent picks between this class and its portrait subclass.
 */
package fi.hs.android.consent

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.providers.ConsentListener
import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.consent.databinding.FloatingEditConsentActivityBinding
import fi.hs.android.common.deviceType

open class FloatingEditConsentActivity :
    ConsentActivityBase<FloatingEditConsentActivityBinding>() {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FloatingEditConsentActivityBinding =
        FloatingEditConsentActivityBinding::inflate
    override fun launchConsents(
        consentProvider: ConsentProvider,
        consentListener: ConsentListener,
    ) {
        consentClient = (
            consentProvider.editConsents(
                activity = this,
                listener = consentListener,
                sendAnalytics = true
            )
        )
    }

    companion object {
        fun createIntent(context: Context, settings: Settings): Intent {
            // A tablet, or a phone with rotation enabled, gets this class. Only a phone without
            // rotation falls through to FloatingEditConsentActivityPortrait.
            val activityClass = when {
                context.deviceType == DeviceType.TABLET -> {
                    FloatingEditConsentActivity::class
                }

                settings.rotatePhoneActivities -> {
                    FloatingEditConsentActivity::class
                }

                else -> FloatingEditConsentActivityPortrait::class
            }

            return Intent(context, activityClass.java)
        }
    }
}
