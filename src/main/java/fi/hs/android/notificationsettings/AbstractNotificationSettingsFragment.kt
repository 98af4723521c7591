/*
 * Builds a notification settings screen with one toggleable row per tag in
 * notificationsManager.allTags, and sends the set of checked tags back to that manager whenever a
 * row changes. The items are built lazily, with their checked state seeded from
 * notificationsManager.isEnabled. onBindingCreated inflates one row per item and wires each click
 * to flip that item's observable. It also joins all the observables into one set of active tags.
 * onResume refreshes the system-wide enabled flag bound to the layout, and onBindingDestroyed
 * closes every subscription opened during binding.
 */
package fi.hs.android.notificationsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.fenravo.android.BindingFragment
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.extensions.notificationManagerCompat
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.NotificationsManager
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.CardProvider.Notifications
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.notificationsettings.databinding.NotificationItemBinding
import fi.hs.android.notificationsettings.databinding.NotificationSettingsLayoutBinding
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.join
import info.ljungqvist.yaol.mutableObservable
import info.ljungqvist.yaol.android.primitive
import org.koin.android.ext.android.inject

abstract class AbstractNotificationSettingsFragment :
    BindingFragment<NotificationSettingsLayoutBinding>(NotificationSettingsLayoutBinding::inflate) {

    /**
     * Subclasses supply this manager, which feeds both the item list and each tag update.
     */
    abstract val notificationsManager: NotificationsManager

    val settings: Settings by inject()
    val onboardingCardUtils: OnboardingCardUtils by inject()
    val notificationsCardProvider: Notifications by inject()

    /**
     * Lazy, so the abstract manager and getString are first used when onBindingCreated runs, not
     * during construction. The same items and their observables are then reused if the binding is
     * created again.
     */
    val items: List<NotificationItem> by lazy {
        notificationsManager.allTags.map { item ->
            notificationItem(
                titleResId = item.titleResId,
                descriptionResId = item.descriptionResId,
                tag = item.tag,
                iconResId = item.iconResId
            )
        }
    }
    /**
     * Starts false and is updated from the system each time onResume runs.
     */
    private val notificationsEnabled = mutableObservable(false)
    private val notificationsHelper = NotificationsHelper
    /**
     * Holds the joined tag subscription so that it can be closed when the binding is destroyed.
     */
    private val subscriptionsToClose = ArrayList<Subscription>()

    override fun onBindingCreated(binding: NotificationSettingsLayoutBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.disabledLayout.setOnClickListener { v ->
            val intent = notificationsHelper.getAndroidNotificationSettingIntent(v.context)
            startActivity(intent)
        }

        binding.notificationsEnabled = notificationsEnabled.primitive()

        // Rows are added only when both the inflater and itemContainer are non-null. Otherwise the
        // screen shows no rows, although the join below still runs.
        layoutInflater?.let { inflater ->
            binding.itemContainer?.let { container ->
                for (item in items) insertNotificationItemView(settings, inflater, container, item)
                binding.container.requestLayout()
            }
        }

        // Combine the checked state of all items into the set of active tags
        subscriptionsToClose += join(items.map { item ->
            item.isChecked.map { checked -> if (checked) item.tag else null }
        }) { it.filterNotNull().toSet() }.onChange { activeTags -> updateNotificationManager(activeTags) }
    }

    /**
     * Closes each row's icon subscription and the joined one, so destroyed views are not animated
     * or read afterwards. Clearing the list stops a later destroy from closing these subscriptions
     * again.
     */
    override fun onBindingDestroyed() {
        val subscriptions = ArrayList<Subscription>()
        for (item in items) {
            item.subscription?.let { subscriptions += it }
        }

        for (subscription in subscriptions) subscription.close()
        for (subscription in subscriptionsToClose) subscription.close()
        subscriptionsToClose.clear()

        super.onBindingDestroyed()
    }

    override fun onResume() {
        super.onResume()
        updateEnabledDisabled()
    }

    /**
     * For example, checking one tag when none were checked passes {tag}: the manager is updated
     * and the notifications onboarding card is closed. Unchecking the last tag passes an empty
     * set, which only updates the manager.
     */
    fun updateNotificationManager(activeTags: Set<String>) {
        notificationsManager.update(activeTags)

        if (activeTags.isNotEmpty()) {
            context?.let {
                onboardingCardUtils.closeCard(it, notificationsCardProvider.create(), null)
            }
        }
    }

    fun updateEnabledDisabled() {
        // Called from onResume, so the value is refreshed when the user comes back from the system
        // settings.
        notificationsEnabled.value = context?.notificationManagerCompat?.areNotificationsEnabled().isTrue()
    }

    fun notificationItem(titleResId: Int, descriptionResId: Int, tag: String, iconResId: Int): NotificationItem {
        val title = getString(titleResId)
        val description = getString(descriptionResId)
        // Seeds the row from the manager's saved state, so the row's initial checked state matches
        // what the manager reports as enabled.
        val isChecked = mutableObservable(notificationsManager.isEnabled(tag))
        return NotificationItem(title, description, tag, isChecked, iconResId)
    }

    fun insertNotificationItemView(
        settings: Settings,
        inflater: LayoutInflater,
        container: ViewGroup,
        item: NotificationItem
    ) {
        // Passing true attaches the row to the container straight away, so rows appear in the same
        // order as items.
        val notificationItemBinding = NotificationItemBinding.inflate(inflater, container, true)

        notificationItemBinding.enabledIcon.setImageDrawable(this.context?.let { ContextCompat.getDrawable(it, item.iconResId) })
        // Sets the starting visibility directly, without animation. Later changes fade the icon
        // through the subscription below.
        notificationItemBinding.enabledIcon.visibility = if (item.isChecked.value) View.VISIBLE else View.INVISIBLE
        notificationItemBinding.item = item
        notificationItemBinding.itemContainer.setOnClickListener {
            // Only the first tap on any row records the onboarding timestamp. Later taps leave it
            // unchanged.
            if (settings.notificationsOnboardingTimestamp == null) {
                settings.notificationsOnboardingTimestamp = Timestamp.AbsoluteTime.now()
            }
            item.isChecked.value = !item.isChecked.value
        }
        // Replaces any earlier subscription on the item, so only the latest row binding is closed
        // in onBindingDestroyed.
        item.subscription = item.isChecked.onChange { enabled ->
            notificationItemBinding.enabledIcon.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    if (enabled) R.anim.notification_settings_fade_in else R.anim.notification_settings_fade_out
                )
            )
        }
    }
}
