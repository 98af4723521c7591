/*
 * Runs the notifications onboarding step. It hosts a child OnboardingNotificationSettingsFragment
 * and, on accept, copies that child's selected user tags into the injected NotificationsManager.
 * The child is captured in onAttachFragment. The bypass and accept handlers are set on the
 * binding, invoke the step's complete callback and report to analytics. Accept also closes the
 * notifications card. A section-view event is sent once the fragment attaches to an activity.
 */
package fi.hs.android.onboarding.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import fi.hs.android.common.NotificationsManager
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.CardProvider.Notifications
import fi.hs.android.common.ui.addScrollPossibleIndicators
import fi.hs.android.onboarding.OnboardingFragment
import fi.hs.android.onboarding.databinding.OnboardingNotificationsBinding
import info.ljungqvist.yaol.Observable
import org.koin.android.ext.android.inject

/** Show user what kind of content it's possible to get notifications from. */
class OnboardingNotificationsFragment :
    OnboardingFragment<OnboardingNotificationsBinding>(
        OnboardingNotificationsStep,
        OnboardingNotificationsBinding::inflate
    ) {

    /**
     * Koin resolves each dependency lazily on first access, so nothing is looked up until a
     * lifecycle method or handler reads it.
     */
    private val notificationsManager: NotificationsManager by inject()
    private val notificationsCardProvider: Notifications by inject()
    private val onboardingCardUtils: OnboardingCardUtils by inject()
    private val analytics: Analytics by inject()
    private val remoteConfigComponent: Observable<RemoteConfig> by inject()

    /**
     * Set only from onAttachFragment, and a later matching child replaces an earlier one; while
     * this is null the accept handler does nothing at all.
     */
    private var fragment: OnboardingNotificationSettingsFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            analytics.sendSectionView(it, "Ilmoitukset-fue", EventType.Appear)
        }
    }

    override fun onBindingCreated(
        binding: OnboardingNotificationsBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding) {
            scrollView.addScrollPossibleIndicators(topShadow, bottomShadow)

            // The fragment's own completion callback, not the binding variable of the same name.
            setComplete {
                this@OnboardingNotificationsFragment.complete.invoke()
                analytics.sendEvent("notification-settings-fue", "bypass", "ok")
            }
            setAccept {
                // Example: if allTags holds tags A and B and the child's userTags contains only A,
                // the manager is updated with that set, the step completes, the card closes, then
                // "enable" A and "disable" B are sent. A missing child or null userTags skips
                // every step, including completion.
                fragment?.notificationsManager?.userTags?.let { userTags ->
                    notificationsManager.update(userTags)
                    this@OnboardingNotificationsFragment.complete.invoke()
                    onboardingCardUtils.closeCard(
                        it.context,
                        notificationsCardProvider.create(),
                        null
                    )
                    notificationsManager.allTags.forEach { item ->
                        analytics.sendEvent(
                            "notification-settings-fue",
                            if (userTags.contains(item.tag)) "enable" else "disable",
                            item.tag
                        )
                    }
                }
            }
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (childFragment as? OnboardingNotificationSettingsFragment)?.let { fragment = it }
    }
}
