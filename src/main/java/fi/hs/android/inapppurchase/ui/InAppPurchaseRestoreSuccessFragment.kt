/*
 * Shows the restore-success screen for an IapRestoreActivity host. onCreateView builds a
 * RestoreSuccessUi through buildUiData and makes its details link respond to taps, and
 * onViewCreated reports the screen to analytics. The fragment must be attached to an
 * IapRestoreActivity before its view is built, because the cast in buildUiData fails otherwise.
 */
package fi.hs.android.inapppurchase.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.hs.android.inapppurchase.ui.databinding.IapRestoreSuccessFragmentBinding

internal class InAppPurchaseRestoreSuccessFragment : IapFragment() {
    lateinit var binding: IapRestoreSuccessFragmentBinding

    companion object {

        fun create(): InAppPurchaseRestoreSuccessFragment = InAppPurchaseRestoreSuccessFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IapRestoreSuccessFragmentBinding.inflate(inflater, container, false).apply {
            // buildUiData runs here, so the activity cast happens during view creation.
            data = buildUiData()
            moreDetailsTxt.apply {
                // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
                // highlight hides the press colour.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.openScreen(getString(R.string.iap_restore_success_title))
    }

    fun buildUiData(): RestoreSuccessUi {
        // The cast throws if the fragment is not hosted by an IapRestoreActivity.
        val activity = (activity as IapRestoreActivity)
        return RestoreSuccessUi(
            moreDetails = InAppPurchaseUtils.buildLinkSpannable(
                activity,
                baseText = activity.getString(R.string.iap_restore_success_more_details),
                linkText = activity.getString(R.string.iap_restore_success_more_details_highlighted)
            ) {
                activity.openGooglePlaySubscriptionsApp()
            }
        ) {
            // This trailing lambda is the screen's action callback: it closes the activity with
            // success = true and sends no event.
            activity.closeActivity(success = true)
        }
    }
}
