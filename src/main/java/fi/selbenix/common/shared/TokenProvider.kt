/*
 * Declares how callers ask for an access token: token reports a cookie value, or null, to a
 * completion callback, given why it is needed and which feature asked, while hasToken tells
 * whether one is held.
 */
package fi.selbenix.common.shared

import java.util.UUID

interface TokenProvider {
    fun token(reason: RequestReason, trigger: TokenRequestTrigger, completion: (cookieValue: String?) -> Unit)
    val hasToken: Boolean

    enum class TokenRequestTrigger {
        BOOK_DOWNLOAD,
        USER_RATINGS_POST,
        USER_RATINGS_GET,
        READING_LIST_SYNC,
        READING_POSITION_OPERATION,
        READ_BOOKS_LIST_SYNC,
        EDITION_DOWNLOAD,
        RECOMMENDATIONS,
        PLAYLISTS,
        PROTECTED_AUDIO
    }

    sealed class RequestReason {
        class NoToken(val contentId: UUID? = null) : RequestReason()
        object NoAccess : RequestReason()
        class NoEntitlements(val contentId: UUID? = null) : RequestReason()
    }
}
