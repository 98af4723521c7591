package fi.hs.android.inapppurchase.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenravo.android.KeyValueDelegateProvider
import com.fenravo.android.MandatoryIntentExtraMissing
import com.fenravo.android.intentString
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType

/**
 * One shot activity to update the existing purchase token to same user under different account.
 */
open class IapRestoreActivity : IapFeedbackActivity() {

    /**
     * Stored by ordinal, so reordering or inserting constants changes the meaning of values
     * already in intents.
     */
    enum class State {
        RestorePurchase,
        RestoringPurchase,
        Success,
        Error
    }

    companion object {
        // Stored in the intent as the enum ordinal
        var Intent.state: State by KeyValueDelegateProvider<Intent, State>(
            { key ->
                getIntExtra(key, -1).takeIf { it >= 0 }?.let { State.values()[it] } ?: throw MandatoryIntentExtraMissing(key)
            },
            { key, data ->
                putExtra(key, data.ordinal)
            },
            null
        )

        var Intent.purchaseToken: String by intentString()

        /**
         * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so it
         * is added only in that case.
         */
        fun Intent.addAttributes(context: Context, purchaseToken: String, type: State): Intent {
            return apply {
                state = type
                this.purchaseToken = purchaseToken
            }.let { setIntent -> (context as? Activity)?.let { setIntent } ?: setIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        }

        /**
         * Creates intent for restoring existing purchase token to new user account.
         * @param context app context or activity
         * @param purchaseToken existing purchase token for old user
         * @return intent to restore process
         */
        fun createIntent(context: Context, purchaseToken: String, settings: Settings): Intent {
            // Tablets, and phones with rotatePhoneActivities on, get the rotatable class.
            val activityClass: Class<*> =
                if (context.deviceType != DeviceType.TABLET && !settings.rotatePhoneActivities)
                    IapRestoreActivityPortrait::class.java
                else
                    IapRestoreActivity::class.java

            // SINGLE_TOP reuses an instance already on top instead of stacking another.
            val intent = Intent(context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent.addAttributes(context, purchaseToken, State.RestorePurchase)
        }
    }

    override fun updateDisplayedFragment() {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

        val fragment: IapFragment = when (intent.state) {
            // We first instantly show loading, and initiate account linking process in the background.
            State.RestorePurchase -> {
                // attachPurchase switches this intent to RestoringPurchase first, so running this
                // again picks the loading branch and never starts a second attach.
                attachPurchase()
                LoadingFragment.create()
            }
            State.RestoringPurchase -> LoadingFragment.create()
            State.Success -> InAppPurchaseRestoreSuccessFragment.create()
            State.Error -> InAppPurchaseRestoreErrorFragment.create()
        }
        // The attach callback may arrive after state is saved; a plain commit would throw then.
        transaction.replace(R.id.iapRoot, fragment).commitAllowingStateLoss()
    }

    fun attachPurchase() {
        updateIntentAndRefresh(intent.toRestoringPurchase())

        // Link the purchase token to new user
        analytics.sendEvent("subscription", "restoring start")
        safeManager.attachInAppSubscriptionToUser(intent.purchaseToken) { isSuccess, error ->
            updateIntentAndRefresh(if (isSuccess) intent.toSuccess() else intent.toError())
            val eventModifier = if (isSuccess) "successful" else "failed"
            // The error is sent only for failures.
            analytics.sendEvent("subscription", "restoring $eventModifier", error.takeUnless { isSuccess })
        }
    }

    // visible for restore purchase retry from error page
    fun retryAfterError() {
        // Re-entering attachPurchase moves the state from Error back to RestoringPurchase.
        attachPurchase()
    }

    fun Intent.toRestoringPurchase() = apply {
        state = State.RestoringPurchase
    }

    fun Intent.toSuccess() = apply {
        state = State.Success
    }

    fun Intent.toError() = apply {
        state = State.Error
    }

}
