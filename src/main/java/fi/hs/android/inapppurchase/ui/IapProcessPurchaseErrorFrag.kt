/*
 * Shows the failed-purchase screen by binding a FeedbackFailUi built from the hosting purchase
 * activity and logging a screen view under the failure title. The Retry action returns the
 * activity to its loading state and finalizes the same token again. The Skip action logs a
 * dismissal, ends the flow and closes unsuccessfully.
 */
package fi.hs.android.inapppurchase.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.hs.android.inapppurchase.ui.databinding.IapFeedbackErrorFragmentBinding

class IapProcessPurchaseErrorFrag : IapFragment() {

    private lateinit var binding: IapFeedbackErrorFragmentBinding

    /**
     * Create layout
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IapFeedbackErrorFragmentBinding.inflate(inflater, container, false)
        // buildUiData reads the host activity, so the fragment must already be attached, which
        // holds inside onCreateView.
        binding.setData(buildUiData())

        binding.moreDetailsTxt.apply {
            movementMethod = LinkMovementMethod.getInstance() // Needed or links will not show
            highlightColor = Color.TRANSPARENT // Prevent TextView change background when highlight
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.openScreen(getString(R.string.iap_feedback_fail_title))
    }


    fun buildUiData(): FeedbackFailUi {
        // The unchecked cast requires the host to be IapProcessPurchaseActivity or its Portrait
        // subclass; any other host throws ClassCastException.
        val activity = activity as IapProcessPurchaseActivity
        val moreDetails = activity.getString(R.string.iap_feedback_fail_more_details)
        val attributeText = activity.getString(R.string.iap_feedback_fail_more_details_highlighted)
        return FeedbackFailUi(
            moreDetails = InAppPurchaseUtils.buildLinkSpannable(activity, moreDetails, attributeText) {
                activity.openGooglePlaySubscriptionsApp()
            },
            actionCallback = {
                when(it) {
                    FeedbackFailUi.Action.Retry -> {
                        // The intent state becomes ProcessingPurchase, so LoadingFragment replaces
                        // this fragment before finalizing runs again.
                        activity.retryAfterError()
                    }
                    FeedbackFailUi.Action.Skip -> {
                        activity.analytics.sendEvent(
                            category = "subscription",
                            action = "alert dismissed"
                        )

                        // Skip never retries: it ends the purchase flow on safeManager and closes
                        // the activity with success = false.
                        activity.safeManager.inAppPurchaseFlowFinished()
                        activity.closeActivity(success = false)
                    }
                }
            }
        )
    }

    companion object {
        fun create() = IapProcessPurchaseErrorFrag()
    }

}
