/*
 * Runs the onboarding login step. It logs a paywall section view when the fragment attaches, then
 * binds three click actions and an orders-enabled flag into the layout's Data object. The three
 * actions are direct login, starting an in-app purchase of the monthly digital product, and
 * skipping. While the binding exists, two subscriptions watch the login state and in-app purchase
 * completion. Either one finishing the step through complete(). The subscriptions open in
 * onBindingCreated and close in onBindingDestroyed.
 */
package fi.hs.android.onboarding.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.addScrollPossibleIndicators
import fi.hs.android.inapppurchase.ui.InAppPurchaseUtils
import fi.hs.android.onboarding.OnboardingFragment
import fi.hs.android.onboarding.databinding.OnboardingLoginBinding
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.primitive
import org.koin.android.ext.android.inject

class OnboardingLoginFragment :
    OnboardingFragment<OnboardingLoginBinding>(
        step = OnboardingLoginStep,
        bindingInflater = OnboardingLoginBinding::inflate,
    ) {
    val analytics by inject<Analytics>()
    val remoteConfigComponent by inject<Observable<RemoteConfig>>()
    val safeLoginManager by inject<SafeLoginManager>()
    val safe by inject<Safe>()
    val componentProvider by inject<ComponentProvider>()

    private var loginSubscription: Subscription? = null
    private var iapPurchaseCompletedSubscription: Subscription? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // activity can be null at this point, and then no section view is sent at all.
        activity?.let {
            analytics.sendSectionView(
                it,
                "Paywall-fue",
                EventType.Appear,
            )
        }
    }

    override fun onBindingCreated(binding: OnboardingLoginBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.scrollView.addScrollPossibleIndicators(binding.topShadow, binding.bottomShadow)

        binding.data = Data(
            loginClick = View.OnClickListener { view ->
                safeLoginManager.openLogin(view.context, SafeViewType.DirectLogin)
                analytics.sendEvent("Paywall-fue", "log-in", "ok")
            },

            trailClick = View.OnClickListener {
                // If no activity is available, or the monthly product id in remote config is null,
                // no purchase flow starts, but the "see-options" event below is still sent.
                activity?.let {
                    InAppPurchaseUtils.startInAppPurchaseProcess(
                        analytics,
                        componentProvider,
                        it,
                        remoteConfigComponent.value.iapProductIdDigiMonthly.productId ?: return@let,
                    )
                }
                analytics.sendEvent("Paywall-fue", "see-options", "ok")
            },

            skipClick = View.OnClickListener {
                // The step is completed before the bypass event is logged, so the event fires even
                // though onboarding has already moved on.
                complete()
                analytics.sendEvent("Paywall-fue", "bypass", "ok")
            },

            ordersEnabled = remoteConfigComponent.map { it.ordersEnabled }.primitive(),
        )

        // The step completes only when the emitted value is true. The subscription is kept so
        // onBindingDestroyed can close it.
        loginSubscription = safe
            .isLoggedInObservable
            .runAndOnChange { if (it) complete() }

        iapPurchaseCompletedSubscription = safe
            .iapPurchaseCompletedObservable
            .runAndOnChange { if (it) complete() }
    }

    override fun onBindingDestroyed() {
        // Both subscriptions are closed and cleared before super, so a destroyed binding no longer
        // triggers complete(), and a recreated binding starts with fresh subscriptions.
        loginSubscription?.close()
        loginSubscription = null

        iapPurchaseCompletedSubscription?.close()
        iapPurchaseCompletedSubscription = null

        super.onBindingDestroyed()
    }

    data class Data(
        val loginClick: View.OnClickListener,
        val trailClick: View.OnClickListener,
        val skipClick: View.OnClickListener,
        val ordersEnabled: ObservableBoolean,
    )
}
