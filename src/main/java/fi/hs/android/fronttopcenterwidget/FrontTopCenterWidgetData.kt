/*
 * Builds the bindable state for the front page top center widget. One selected Type observable is
 * mapped into three booleans, so exactly one of text, subscribe button or logo is shown at a time.
 * The text follows its own observable, and a click starts an in-app purchase. shouldBeShown
 * decides visibility from remote config and subscriber state.
 */
package fi.hs.android.fronttopcenterwidget

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.fenravo.android.extensions.getActivity

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.inapppurchase.ui.InAppPurchaseUtils

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.observableField

/**
 * Description of data to be presented in the front page top center widget.
 */
data class FrontTopCenterWidgetData(
    val showText: ObservableBoolean,
    val showSubscribeButton: ObservableBoolean,
    val showHsVisioLogo: ObservableBoolean,
    val text: ObservableField<String>,
    val clickListener: View.OnClickListener
) {

    /**
     * Which element the widget displays; each value drives one of the three booleans through
     * primitiveFor.
     */
    enum class Type {
        TEXT, SUBSCRIBE_BUTTON, HS_VISIO_LOGO;
    }

    companion object {
        /**
         * Creates the widget data; a click starts the monthly digital subscription purchase.
         */
        fun create(
            componentProvider: ComponentProvider,
            analytics: Analytics,
            remoteConfigComponent: Observable<out RemoteConfig>,
            topWidgetType: Observable<out Type>,
            text: Observable<String>,
            onIapTrigger: () -> Unit = {}
        ): FrontTopCenterWidgetData {
            // Each boolean is true only while topWidgetType equals its own value; for example,
            // SUBSCRIBE_BUTTON gives showSubscribeButton true and the other two false.
            return FrontTopCenterWidgetData(
                topWidgetType.primitiveFor(Type.TEXT),
                topWidgetType.primitiveFor(Type.SUBSCRIBE_BUTTON),
                topWidgetType.primitiveFor(Type.HS_VISIO_LOGO),
                text.observableField(),
                View.OnClickListener { view ->
                    view.getActivity()?.let { activity ->
                        onIapTrigger()
                        // onIapTrigger has already run by this point, so it fires even when the
                        // product id is null and return@let skips both the purchase and the event;
                        // a view without an activity does nothing.
                        InAppPurchaseUtils.startInAppPurchaseProcess(
                            analytics,
                            componentProvider,
                            activity,
                            remoteConfigComponent.value.iapProductIdDigiMonthly.productId ?: return@let
                        )
                        // Reached only after the purchase process call returns.
                        analytics.sendEvent("ui_action", "click", "Tilaa HS")
                    }
                }
            )
        }

        fun shouldBeShown(
            remoteConfigComponent: Observable<out RemoteConfig>,
            safe: Safe
        ): Observable<Boolean>  {
            // True only when orders are enabled and the user is neither a premium nor a mini
            // subscriber; for example, ordersEnabled true with isMini true gives false.
            return remoteConfigComponent
                .map { it.ordersEnabled }
                .join(safe.isPremiumSubscriberObservable, safe.isMiniSubscriberObservable)
                { showWidget: Boolean, isPremium: Boolean, isMini: Boolean ->
                    showWidget && !isPremium && !isMini
                }
        }
    }
}
