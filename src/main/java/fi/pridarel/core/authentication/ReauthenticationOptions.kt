package fi.pridarel.core.authentication

/**
 * NoReauthentication uses the current sessions; FullReauthentication renews them first.
 */
enum class ReauthenticationOptions {
    NoReauthentication,
    FullReauthentication
}
