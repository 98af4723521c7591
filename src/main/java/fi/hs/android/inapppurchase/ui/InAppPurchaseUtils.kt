/*
 * Holds shared helpers for the purchase UI. startInAppPurchaseProcess asks the application's
 * purchase manager to offer a subscription, and its listener routes each outcome. A completed
 * purchase goes to processPurchase, which opens the feedback activity with the purchase token,
 * while failures only produce analytics events. buildLinkSpannable makes the "text plus tappable
 * link" strings that the restore screens show.
 */
package fi.hs.android.inapppurchase.ui

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.fenravo.android.FenravoApplication
import com.fenravo.android.extensions.runInUiSafely
import com.fenravo.android.getColorCompat
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.spans.optTypeface
import fi.hs.android.inapppurchase.InAppPurchaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object InAppPurchaseUtils {

    fun startInAppPurchaseProcess(
        analytics: Analytics,
        componentProvider: ComponentProvider,
        activity: Activity,
        productId: String
    ) {
        // The launch runs on the main dispatcher, so offerSubscription and the code after it start
        // on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            ((activity.application as? FenravoApplication)?.inAppPurchaseManager)?.offerSubscription(
                activity,
                productId,
                object : InAppPurchaseManager.InAppPurchaseUpdatesListener {
                    // The token is passed on together with the same activity that started the
                    // offer, so the feedback activity result returns to it.
                    override fun onPurchaseCompleted(purchaseToken: String) {
                        processPurchase(
                            componentProvider = componentProvider,
                            activity = activity,
                            purchaseToken = purchaseToken
                        )
                    }

                    override fun onPurchaseFailed(failType: InAppPurchaseManager.InAppPurchaseUpdatesListener.FailType, errorMessage: String?) {
                        // Each FailType maps to exactly one event. Only GenericError includes
                        // errorMessage as a label, and that message may be null.
                        when (failType) {
                            InAppPurchaseManager.InAppPurchaseUpdatesListener.FailType.UserCancelled -> analytics.sendEvent("subscription", "subscription failed", "user cancelled")
                            InAppPurchaseManager.InAppPurchaseUpdatesListener.FailType.AlreadyOwned -> analytics.sendEvent("subscription", "subscription already exist")
                            InAppPurchaseManager.InAppPurchaseUpdatesListener.FailType.GenericError -> analytics.sendEvent("subscription", "subscription failed", errorMessage)
                        }
                    }
                }
            )?.also {
                // Sent only when the application is a FenravoApplication with a non-null manager
                // and offerSubscription returns non-null. Otherwise nothing happens and nothing is
                // logged.
                analytics.sendEvent("subscription", "subscription start")
            }
        }
    }

    fun processPurchase(
        componentProvider: ComponentProvider,
        activity: Activity,
        purchaseToken: String
    ) {
        // The outcome comes back through that activity's onActivityResult with the request code
        // given below.
        activity.runInUiSafely {
            // Request code for the purchase feedback activity
            activity.startActivityForResult(
                componentProvider.createInAppPurchaseFeedbackActivity(activity, purchaseToken),
                534
            )
        }
    }

    /**
     * The link text follows the base text with no separator. For example, "See " + "settings"
     * becomes "See settings", with the clickable span covering characters 4–12 of the result, so
     * any space must already be in baseText.
     */
    fun buildLinkSpannable(context: Context, baseText: String, linkText: String, linkClickCallback: () -> Unit): CharSequence {
        val spannableBase = SpannableString(baseText)
        val linkTxtSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                linkClickCallback()
            }

            // The framework calls this each time the span is drawn, so the colour and font are set
            // again on every draw, replacing the default link colour and underline.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = context.getColorCompat(R.color.snap_color_text_button_10)
                textPaint.isUnderlineText = false
                // The font is read from the CommonTextAppearance attributes of the link style.
                val array: TypedArray = context.obtainStyledAttributes(R.style.Iap_Feedback_TextAppearance_MoreDetails_Link, R.styleable.CommonTextAppearance)
                textPaint.typeface = array.optTypeface(context, fi.hs.android.common.R.styleable.CommonTextAppearance_fontFamily, 0)
                // The TypedArray from obtainStyledAttributes must be recycled after use and must
                // not be read afterwards.
                array.recycle()
            }
        }
        val spannableLinkTxt = SpannableString(linkText)
        // The span covers the whole link string, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the link.
        spannableLinkTxt.setSpan(
            linkTxtSpan,
            0,
            linkText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // TextUtils.concat keeps the spans of its inputs, so the ClickableSpan survives in the
        // returned text.
        return TextUtils.concat(
            spannableBase,
            spannableLinkTxt
        )
    }
}
