/*
 * Builds the account part of the settings list. The view state combines the remote config's
 * ordersEnabled flag with the login, premium and mini subscriber observables. Each update adds a
 * log-out row when the user is logged in, or a log-in row when not, and saves the transaction and
 * flags in fields. When the segment is attached to a RecyclerView, it reads those fields to add at
 * most one extra row per instance: a subscribe link or an in-app purchase restore row. That extra
 * row appears only if update has already saved the fields.
 */
package fi.hs.android.settings

import android.annotation.SuppressLint
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.FenravoApplication
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.isNotFinishingOrDestroyed
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.snapDismiss
import fi.hs.android.common.ui.dialog.snapShow
import fi.hs.android.inapppurchase.ui.InAppPurchaseUtils
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class SettingsAccountSegment(
    private val remoteConfigComponent: Observable<RemoteConfig>,
    private val componentProvider: ComponentProvider,
    private val safeLoginManager: SafeLoginManager,
    private val safe: Safe,
    private val safeManager: SafeManager,
    private val analytics: Analytics
) : Segment<SettingsAccountSegment.AccountViewState>() {

    /**
     * The lambda gets the config flag first, but AccountViewState takes loggedIn first. Premium or
     * mini counts as subscribed. For example, orders enabled, logged out and neither subscription
     * gives AccountViewState(false, true, false).
     */
    override val observable: Observable<AccountViewState> =
        remoteConfigComponent.map { it.ordersEnabled }
            .join(
                safe.isLoggedInObservable, safe.isPremiumSubscriberObservable,
                safe.isMiniSubscriberObservable
            ) { showSubscribeLink, loggedIn, premium, mini ->
                AccountViewState(loggedIn, showSubscribeLink, premium || mini)
            }

    override val update: (SegmentTransaction, AccountViewState) -> Unit = { t, s ->
        val (loggedIn, showSubscribeLink, subscribed) = s
        if (loggedIn) {
            // The row shows the user name. It shows an empty string when the profile or its name
            // is null.
            t.addLogOut(safe.userProfileObservable.map { it?.userName.orEmpty() }) {
                // Logging out needs confirmation: only the positive button calls logout, and the
                // negative button just dismisses the dialog.
                it.context.alertDialogBuilder {
                    setTitle(R.string.generic_log_out_label)
                        .setMessage(R.string.generic_log_out_confirmation_description)
                        .setPositiveButton(R.string.generic_yes_label) { _, _ ->
                            safeManager.logout()
                        }
                        .setNegativeButton(
                            R.string.generic_no_label
                        ) { dialog, _ -> dialog.snapDismiss() }
                }.snapShow()
            }
        } else {
            // A null value observable gives the log-in row no value text.
            t.addSetting(R.string.generic_log_in_label, value = immutableObservable(null)) {
                safeLoginManager.openLogin(it.context, SafeViewType.DirectLogin)
            }
        }
        currentSegmentTransaction = t
        hasSubscription = subscribed
        this.showSubscriptionLink = showSubscribeLink
    }
    /**
     * Holds the last transaction from update, so the helper methods below can append rows later.
     * While it is null, their ?. calls add nothing.
     */
    private var currentSegmentTransaction: SegmentTransaction? = null
    /**
     * The restore row needs this to be exactly false, so a null value (no update yet) adds
     * nothing.
     */
    private var hasSubscription: Boolean? = null
    private var showSubscriptionLink: Boolean? = null
    /**
     * Stops a second attach from adding the extra row again.
     */
    private var alreadyUpdated = false

    @SuppressLint("NotifyDataSetChanged")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val activity = this.activity
        // Only isPremiumSubscriber is checked here. A mini subscriber still reaches the helper,
        // where the restore row is skipped because hasSubscription is true.
        if (activity != null && !safe.isPremiumSubscriber && !alreadyUpdated) {
            alreadyUpdated = true
            addInAppSubscriptionRecoveryButton(activity)
            // The row was added outside the normal update path, so the whole adapter is refreshed.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun addInAppSubscriptionRecoveryButton(activity: Activity) {
        val application = activity.application as FenravoApplication
        val iapPurchaseToken =
            application.inAppPurchaseManager?.currentlyActivePurchaseToken

        // With no token and the link flag true, a subscribe link is added. With a token and no
        // subscription, a restore row is added. In every other case, including null flags, nothing
        // is added.
        if (iapPurchaseToken == null && showSubscriptionLink == true) {
            addSubscribeLink()
        } else if (iapPurchaseToken != null) {
            if (hasSubscription == false) {
                addInAppPurchaseRecoverLink(activity, iapPurchaseToken)
            }
        }
    }

    private fun addInAppPurchaseRecoverLink(activity: Activity, iapPurchaseToken: String) {
        if (activity.isNotFinishingOrDestroyed) {
            currentSegmentTransaction?.addSetting(
                R.string.settings_in_app_purchase_restore_label,
                value = immutableObservable(null)
            ) {
                // With this request code, SettingsActivity finishes itself when the restore
                // activity returns RESULT_OK.
                it.activity?.startActivityForResult(
                    componentProvider.createInAppPurchaseRestoreActivity(
                        it.activity!!,
                        iapPurchaseToken
                    ),
                    SettingsActivity.SETTINGS_REQUEST_CODE
                )
            }
        }
    }

    private fun addSubscribeLink() {
        currentSegmentTransaction?.addLink(R.string.settings_order_label) {
            it.activity?.let {
                // If the monthly product id is null, return@let leaves the block, so no purchase
                // starts and no event is sent.
                InAppPurchaseUtils.startInAppPurchaseProcess(
                    analytics, componentProvider, it,
                    remoteConfigComponent.value.iapProductIdDigiMonthly.productId ?: return@let
                )
                analytics.sendEvent("ui_action", "click", "Tilaa HS")
            }
        }
    }

    /**
     * update destructures this by position, so changing the field order changes the meaning there.
     */
    data class AccountViewState(
        val loggedIn: Boolean,
        val showSubscribeLink: Boolean,
        val subscribed: Boolean
    )
}
