/*
 * Features a subscription can cover, each mapped to a string key.
 */
package fi.hs.android.common.api.auth

enum class SubscribedFeature(val key: String) {
    LIBRARY("library"),
    EDITION("edition"),
    PREMIUM_ARTICLE("premiumArticle")
}
