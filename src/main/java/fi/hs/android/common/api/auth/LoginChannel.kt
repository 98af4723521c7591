/*
 * Ways a user can log in, each carrying a short string key.
 */
package fi.hs.android.common.api.auth

enum class LoginChannel(val key: String) {
    UNKNOWN("Unknown"),
    FACEBOOK("FB"),
    GOOGLE("Google"),
    SINGLE_SIGN_ON("SSO")
}
