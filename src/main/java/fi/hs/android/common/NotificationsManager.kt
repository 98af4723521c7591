package fi.hs.android.common

/**
 * The push notification topics the user follows: all offered ([allTags]), those followed from
 * the start ([onboardingTags]), and changing the followed set.
 */
interface NotificationsManager {
    val allTags: List<NotificationItem>
    val onboardingTags: Set<String>

    /** Applies the current settings to the followed topics again. */
    fun update()

    /** Follows exactly [userTags]. */
    fun update(userTags: Set<String>)

    fun isEnabled(key: String): Boolean

    /** Tells the notification service that the app has started. */
    fun appStart()
}
