/*
 * Shows the restore-failure screen for an IapRestoreActivity host. onCreateView inflates the
 * binding, gives it the RestoreFailUi from buildUiData and makes the details text respond to taps,
 * and onViewCreated then reports the screen to analytics. The link, Skip and Retry all call
 * methods on the host activity, so the fragment must be attached to an IapRestoreActivity before
 * its view is built, or the cast in buildUiData throws.
 */
package fi.hs.android.inapppurchase.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.hs.android.inapppurchase.ui.databinding.IapRestoreErrorFragmentBinding

internal class InAppPurchaseRestoreErrorFragment : IapFragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IapRestoreErrorFragmentBinding

    companion object {

        /**
         * No arguments are passed; the screen's content comes from the host activity when the view
         * is built.
         */
        fun create(): InAppPurchaseRestoreErrorFragment = InAppPurchaseRestoreErrorFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IapRestoreErrorFragmentBinding.inflate(inflater, container, false).apply {
            data = buildUiData()
            moreDetailsTxt.apply {
                // Without LinkMovementMethod the ClickableSpan in moreDetails gets no taps; the
                // transparent highlight stops the tapped link from being tinted.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title string resource is used as the analytics screen name.
        analytics.openScreen(getString(R.string.iap_restore_fail_title))
    }

    fun buildUiData(): RestoreFailUi {
        val activity = (activity as IapRestoreActivity)
        return RestoreFailUi(
            moreDetails = InAppPurchaseUtils.buildLinkSpannable(
                activity,
                baseText = activity.getString(R.string.iap_restore_fail_more_details),
                linkText = activity.getString(R.string.iap_restore_fail_more_details_highlighted)
            ) {
                // Tapping the highlighted part of the details text calls the activity's
                // openGooglePlaySubscriptionsApp.
                activity.openGooglePlaySubscriptionsApp()
            },
            actionCallback = { action ->
                when (action) {
                    RestoreFailUi.Action.Skip -> {
                        // Skip logs the dismissal before closing, so the event is sent even though
                        // the activity then finishes with success = false.
                        activity.analytics.sendEvent("subscription", "alert dismissed")
                        activity.closeActivity(success = false)
                    }
                    // Retry leaves the activity open, hands control back to it and sends no
                    // analytics event.
                    RestoreFailUi.Action.Retry -> activity.retryAfterError()
                }
            }
        )
    }
}
