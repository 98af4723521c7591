/*
 * Builds the support section of the settings list. The update lambda only stores the segment
 * transaction, and the first attach with an activity writes a header and the support links into
 * it, then refreshes the adapter. A stored purchase token decides whether a manage-purchase link
 * appears and which customer service description is shown. That link opens the Google Play
 * subscriptions page, using a deep link when a product id is known.
 */
package fi.hs.android.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.FenravoApplication
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class SettingsSupportSegment(
    private val remoteConfigComponent: Observable<RemoteConfig>
) : Segment<SettingsSupportSegment.SupportViewState>() {

    class SupportViewState

    /**
     * The state holds no data, so the rows do not depend on it.
     */
    override val observable: Observable<SupportViewState> = SupportViewState().immutableObservable()

    private var currentSegmentTransaction: SegmentTransaction? = null

    /**
     * Set on the first attach that has an activity, so a later reattach does not add the rows
     * again.
     */
    private var alreadyUpdated = false

    // Only remembers the transaction; the rows are added once the segment is attached.
    override val update: SegmentUpdater<SupportViewState> = {
        currentSegmentTransaction = this
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val activity = activity
        // With a null activity nothing is added and the flag stays false, so a later attach tries
        // again.
        if (activity != null && !alreadyUpdated) {
            alreadyUpdated = true

            currentSegmentTransaction?.addHeader(R.string.settings_header_support)
            addSupportLinks(activity)
            adapter?.notifyDataSetChanged()
        }
    }

    fun addSupportLinks(activity: Activity) {
        val inAppPurchaseManager =
            (activity.application as FenravoApplication).inAppPurchaseManager
        // A non-null token adds the manage link and switches the customer service description to
        // its purchase variant.
        val token = inAppPurchaseManager?.currentlyActivePurchaseToken

        if (token != null) {
            currentSegmentTransaction?.addLink(
                text = R.string.settings_manage_in_app_purchase,
                onClick = {
                    openGooglePlaySubscription(activity)
                }
            )
        }

        currentSegmentTransaction?.addUrlLink(
            text = R.string.settings_customer_service_label,
            description = if (token == null)
                R.string.settings_customer_service_description
            else
                R.string.settings_customer_service_description_iap,
            url = { remoteConfigComponent.value.settingUrls.customService }
        )
    }

    fun openGooglePlaySubscription(activity: Activity) {
        val inAppPurchaseManager =
            (activity.application as FenravoApplication).inAppPurchaseManager
        val sku = inAppPurchaseManager?.currentlyActivePurchaseProductId

        // With a product id, the deep-link format string gets the id and the package name;
        // otherwise the plain link string is used.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                sku?.let {
                    activity.getString(
                        R.string.settings_in_app_purchase_google_play_subscriptions_link_deep,
                        sku,
                        activity.applicationContext.packageName
                    )
                } ?: activity.getString(R.string.settings_in_app_purchase_google_play_subscriptions_link)
            )
        )
        activity.startActivity(intent)
    }
}
