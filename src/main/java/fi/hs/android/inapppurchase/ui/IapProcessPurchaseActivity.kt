package fi.hs.android.inapppurchase.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenravo.android.KeyValueDelegateProvider
import com.fenravo.android.MandatoryIntentExtraMissing
import com.fenravo.android.extensions.runInUiSafely
import com.fenravo.android.intentString
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import org.koin.android.ext.android.inject

/**
 * An activity for finalizing an in-app purchase. The current state is kept in the intent extras.
 */
open class IapProcessPurchaseActivity : IapFeedbackActivity() {

    val safe by inject<Safe>()

    override fun updateDisplayedFragment() {
        // Only ProcessPurchase starts work, so redisplaying ProcessingPurchase after a refresh
        // never starts a second finalize call.
        val fragment = when (intent.state) {
            State.ProcessPurchase -> {
                // Start processing the purchase while the loading indicator is shown
                processPurchase()
                LoadingFragment.create()
            }
            State.ProcessingPurchase -> LoadingFragment.create()
            // The login state is read when the fragment is built, not when the purchase finished.
            State.Success -> IapProcessPurchaseSuccessFrag.create(safe.isLoggedIn)
            State.Error -> IapProcessPurchaseErrorFrag.create()
        }
        // commitAllowingStateLoss lets the result arrive after onSaveInstanceState; a plain commit
        // would throw IllegalStateException there.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .replace(R.id.iapRoot, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Finalizes the purchase and shows the success or error state
     */
    fun processPurchase() {
        // The callback is moved to the UI with runInUiSafely before the intent or fragments are
        // touched.
        safeManager.finalizeInAppSubscriptionPurchase(intent.purchaseToken) { isSuccess, message ->
            runInUiSafely { // Run UI
                val newIntent = if ( isSuccess ) {
                    intent.toSuccess()
                } else {
                    intent.toError()
                }

                // Writing the result into the intent lets a recreated activity show the outcome
                // instead of the starting state.
                updateIntentAndRefresh(newIntent)

                // The failure message is sent as the label only on failure; success sends no
                // label.
                analytics.sendEvent(
                    category = "subscription",
                    action = "subscription ${if ( isSuccess ) { "successful" } else { "failed" } }",
                    label = if ( isSuccess.not() ) {
                        message
                    } else {
                        null
                    }
                )
            }
        }
    }

    fun retryAfterError() {
        updateIntentAndRefresh(
            intent
                .toProcessingPurchase()
        )
        // Retry
        processPurchase()
    }

    /** Various states we can be in and try to display */
    enum class State {
        ProcessPurchase, // The purchase is to be processed
        ProcessingPurchase, // During the process displaying loading indication
        Success, // After success of the process
        Error // After failure of the process
    }

    /** Transformation functions for intent state managed between the state machine inside the activity */
    fun Intent.toProcessingPurchase() = this.apply {
        state = State.ProcessingPurchase
    }
    fun Intent.toSuccess() = this.apply {
        state = State.Success
    }
    fun Intent.toError() = this.apply {
        state = State.Error
    }

    companion object {

        /**
         * Extras. The state enum is saved as its ordinal.
         */
        var Intent.state: State by KeyValueDelegateProvider(
            { key: String -> val intent = this
                val ordinal = intent.getIntExtra(key, -1)
                // A missing extra reads as -1 and ends in MandatoryIntentExtraMissing. An ordinal
                // past the enum size throws an index error.
                if (ordinal >= 0) {
                    // Stored as an ordinal, so reordering or inserting State values changes how
                    // existing intents are read.
                    State.values()[ordinal]
                } else {
                    null
                }
                    ?: throw MandatoryIntentExtraMissing(key)
            },
            { key: String, value: State -> val intent = this
                intent.putExtra(key, value.ordinal)
            },
            null
        )
        var Intent.purchaseToken: String by intentString()

        /**
         * Stores the state and purchase token in the intent
         */
        fun Intent.addAttributes(
            context: Context,
            purchaseToken: String,
            state: State
        ): Intent = apply {
                // Both extras are required: reading state or the token without them throws.
                this.state = state
                this.purchaseToken = purchaseToken
                // Only add this flag if launching from non activity
                context.takeIf { it is Activity }
                    ?: apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            }


        /**
         * Creates the intent
         */
        fun createIntent(context: Context, purchaseToken: String, settings: Settings): Intent {

            // Phones use the portrait subclass unless rotatePhoneActivities is set; tablets always
            // use this class.
            val activity = if (context.deviceType != DeviceType.TABLET && !settings.rotatePhoneActivities) {
                IapProcessPurchaseActivityPortrait::class.java
            } else {
                IapProcessPurchaseActivity::class.java
            }

            return Intent(context, activity).addAttributes(
                context = context,
                purchaseToken = purchaseToken,
                state = State.ProcessPurchase
            )
        }
    }
}
