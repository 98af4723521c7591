package fi.selbenix.editions.internal.model

/**
 * How the app notifies the user; ALERT holds back the first entitlements refresh.
 */
enum class NotificationType {
    NONE,
    ALERT,
}
