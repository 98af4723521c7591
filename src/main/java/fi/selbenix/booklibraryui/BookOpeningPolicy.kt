/*
 * An allow-or-deny result for opening a book; deny records its reason on the DENY constant and
 * returns it.
 */
package fi.selbenix.booklibraryui

enum class BookOpeningPolicy {
    ALLOW,
    DENY;

    enum class DenialReason {
        NO_ACCESS,
        NO_ENTITLEMENTS,
        NO_TOKEN,
        NETWORK_ERROR,
        DENIED_BY_HOST
    }

    var denialReason: DenialReason? = null
        private set

    companion object {
        fun deny(reason: DenialReason) = DENY.also { it.denialReason = reason }
    }
}
