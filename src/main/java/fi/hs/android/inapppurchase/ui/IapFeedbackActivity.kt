/*
 * Base activity for the purchase result screens. Subclasses choose the fragment in
 * updateDisplayedFragment, which runs on creation and again whenever updateIntentAndRefresh sets a
 * new intent. Back presses are ignored. The screen is therefore left through closeActivity, which
 * reports the outcome as the activity result, or when it stays long in the background.
 */
package fi.hs.android.inapppurchase.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.fenravo.android.FenravoApplication

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.ui.SnapActivity

import org.koin.android.ext.android.inject

/**
 * Container Activity showing the result of finishing an IAP subscription purchase.
 */
abstract class IapFeedbackActivity : SnapActivity(R.layout.iap_base_activity) {
    internal val analytics: Analytics by inject()
    internal val safeManager: SafeManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateDisplayedFragment()
    }

    override fun onLongBackground() {
        super.onLongBackground()
        finish()
    }

    abstract fun updateDisplayedFragment()

    /**
     * The intent is replaced before the refresh so that updateDisplayedFragment reads the new one.
     */
    fun updateIntentAndRefresh(newIntent: Intent) {
        intent = newIntent
        updateDisplayedFragment()
    }

    fun closeActivity(success: Boolean) {
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun onBackPressed() {
        // nop no going back
    }

    /**
     * Uses the deep subscriptions link, filled with the active product id and package name, when
     * the purchase manager reports a product; otherwise it uses the general subscriptions link.
     */
    fun openGooglePlaySubscriptionsApp() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(
                (application as FenravoApplication).inAppPurchaseManager?.currentlyActivePurchaseProductId?.let {
                    getString(R.string.in_app_purchase_google_play_subscriptions_link_deep, it, applicationContext.packageName)
                } ?: getString(R.string.in_app_purchase_google_play_subscriptions_link)
            )
        })
    }
}
