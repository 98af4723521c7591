/*
 * Shows the success screen after an in-app purchase, with text that depends on whether the user is
 * logged in. onCreateView inflates the layout, fills it from buildUiData and keeps the binding.
 * onViewCreated then reads the title back from that binding to report the screen to analytics, so
 * it relies on onCreateView having run first. Each button action either opens the login flow or
 * ends the purchase flow, and then closes the host activity if it is an
 * IapProcessPurchaseActivity.
 */
package fi.hs.android.inapppurchase.ui

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.inapppurchase.ui.databinding.IapFeedbackSuccessFragmentBinding
import org.koin.android.ext.android.inject

class IapProcessPurchaseSuccessFrag(
    private val isLoggedIn: Boolean
) : IapFragment() {

    companion object {
        fun create(isLoggedIn: Boolean) = IapProcessPurchaseSuccessFrag(isLoggedIn)
    }

    private var binding: IapFeedbackSuccessFragmentBinding? = null

    val safeLoginManager: SafeLoginManager by inject()
    val safeManager: SafeManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        return IapFeedbackSuccessFragmentBinding.inflate(inflater, container, false).apply {
            data = buildUiData()

            // LinkMovementMethod makes the clickable span in moreDetails respond to taps, and the
            // transparent colour hides the tap highlight.
            moreDetailsTxt.apply {
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }

            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding or title is null, no screen event is sent.
        binding?.data?.title?.let {
            analytics.openScreen(it)
        }
    }

    /**
     * Each text uses its logged-in or anonymous resource, chosen by isLoggedIn; getString and
     * requireContext need the fragment to be attached.
     */
    fun buildUiData(): FeedbackSuccessUi {
        return FeedbackSuccessUi(
            title = getString(
                if (isLoggedIn)
                    R.string.iap_feedback_success_title
                else
                    R.string.iap_feedback_success_title_anonymous
            ),
            description = getString(
                if (isLoggedIn)
                    R.string.iap_feedback_success_description
                else
                    R.string.iap_feedback_success_description_anonymous
            ),
            moreDetails = InAppPurchaseUtils.buildLinkSpannable(
                context = requireContext(),
                baseText = getString(
                    if (isLoggedIn)
                        R.string.iap_feedback_success_more_details
                    else
                        R.string.iap_feedback_success_more_details_anonymous
                ),
                linkText = getString(R.string.iap_feedback_success_more_details_highlighted)
            ) {
                (activity as IapFeedbackActivity).openGooglePlaySubscriptionsApp()
            },
            loggedIn = isLoggedIn,
        ) { action ->
            when (action) {
                // CreateAccount and Login send the same start event and differ only in the login
                // view type they open.
                FeedbackSuccessUi.Action.CreateAccount -> {
                    analytics.sendEvent("subscription", "link existing subscriptions to fenravo account start")
                    safeLoginManager.openLogin(requireContext(), SafeViewType.Registration)
                }
                FeedbackSuccessUi.Action.Login -> {
                    analytics.sendEvent("subscription", "link existing subscriptions to fenravo account start")
                    safeLoginManager.openLogin(requireContext(), SafeViewType.DirectLogin)
                }
                // Skip ends the purchase flow without logging in.
                FeedbackSuccessUi.Action.Skip -> {
                    analytics.sendEvent("subscription", "link existing subscriptions to fenravo account later")
                    safeManager.inAppPurchaseFlowFinished()
                }
            }
            (activity as? IapProcessPurchaseActivity)?.apply {
                // Runs after every action, but only when the host is an
                // IapProcessPurchaseActivity.
                closeActivity(true)
            }
        }
    }

}
