package fi.selbenix.editions.internal.entitlements

/**
 * Where an access information provider gets its entitlements from.
 */
enum class EntitlementsSource {
    LOGIN,
}
