/*
 * Decides whether the book library may open a book by reviewing the policy it proposes and passing
 * a final policy to its callback, while logging, sending analytics and showing login or error
 * dialogs. onWillOpenBook first rejects users who are neither logged in nor anonymous, then
 * handles each denial reason, and onDidOpenBook records a download start. Collaborators come
 * lazily from the Koin scope. The not-logged-in check and the dialog's dismissal lambda both use
 * loginDialogIsShown.
 */
package fi.hs.android.library

import com.fenravo.android.pass
import com.fenravo.android.readOnlyProperty
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.state.UserEntitlements
import fi.selbenix.booklibraryui.BookOpening
import fi.selbenix.booklibraryui.BookOpeningPolicy
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.library.Book
import org.koin.core.scope.Scope

internal class LibraryBookOpening(scope: Scope) : BookOpening {
    private val analytics: Analytics by lazy { scope.get<Analytics>() }
    private val safe: Safe by lazy { scope.get<Safe>() }
    private val safeDialogs: SafeDialogs by lazy { scope.get<SafeDialogs>() }
    private val userEntitlements: UserEntitlements by lazy { scope.get<UserEntitlements>() }

    /**
     * Read only for the log line and network-error denials.
     */
    private val canAccessLibrary: Boolean by readOnlyProperty(userEntitlements::canAccessLibrary)

    fun analyticsDownloadStarted(book: Book) {
        analytics.sendEvent("hskirjasto", "äänikirja-lataus-aloitettu", book.title)
    }

    /**
     * The failure label precedes the book title in the event.
     */
    fun analyticsDownloadFailed(book: Book, label: String) {
        analytics.sendEvent("hskirjasto", "kirja-lataus-epäonnistui", label, book.title)
    }

    /**
     * Set while the login-required dialog is up, so repeated not-logged-in attempts don't stack
     * dialogs.
     */
    private var loginDialogIsShown = false

    private fun openLoginDialog() {
        loginDialogIsShown = true
        // The lambda clears the flag, letting a later attempt show the dialog again.
        safeDialogs.showLoginRequiredForLibraryDialog {
            loginDialogIsShown = false
        }
    }

    override fun onWillOpenBook(
        book: Book,
        currentPolicy: BookOpeningPolicy,
        callback: (BookOpeningPolicy) -> Unit,
    ) {
        // Interpolating canAccessLibrary reads entitlements on every call, even for logged-out
        // users.
        logger.info { "onWillOpenBook $book $currentPolicy $canAccessLibrary" }

        // Users who are not logged in are asked to log in once and always denied
        if (!safe.isLoggedInOrIsAnonymousUser) {
            if (!loginDialogIsShown) {
                logger.debug { "Not logged in, showing login dialog" }
                analyticsDownloadFailed(book, "not-entitled")
                openLoginDialog()
            }
            // The denial is sent even when the dialog is already showing; return skips the policy
            // handling.
            callback(BookOpeningPolicy.deny(BookOpeningPolicy.DenialReason.NO_TOKEN))
            return
        }

        // Policies and denial reasons not listed here fall through without calling callback.
        when (currentPolicy) {
            BookOpeningPolicy.ALLOW -> callback(currentPolicy)
            BookOpeningPolicy.DENY -> when (currentPolicy.denialReason) {
                BookOpeningPolicy.DenialReason.NO_TOKEN -> {
                    logger.debug { "Denied: no token" }
                    analyticsDownloadFailed(book, "not-entitled")
                    // Unlike the not-logged-in path, this dialog ignores the flag.
                    openLoginDialog()
                    callback(currentPolicy)
                }
                // Missing entitlements deny the book; network errors let it open only for users whose entitlements grant library access
                BookOpeningPolicy.DenialReason.NO_ENTITLEMENTS -> {
                    logger.debug { "Denied: no entitlements" }
                    analyticsDownloadFailed(book, "not-entitled")
                    callback(currentPolicy)
                }
                BookOpeningPolicy.DenialReason.NETWORK_ERROR -> {
                    logger.debug { "Denied: network error" }
                    if (canAccessLibrary) {
                        callback(BookOpeningPolicy.ALLOW)
                    } else {
                        callback(currentPolicy)
                    }
                }

                // Only an internal event is sent; no dialog is shown.
                BookOpeningPolicy.DenialReason.DENIED_BY_HOST -> {
                    analytics.sendEvent("internals", "library-book-opening-denied-by-host")
                    callback(currentPolicy)
                }

                BookOpeningPolicy.DenialReason.NO_ACCESS -> {
                    logger.debug { "Denied: no access" }
                    analytics.sendEvent("internals", "library-book-opening-no-access")
                    safeDialogs.showErrorDialog()
                    callback(currentPolicy)
                }

                else -> pass
            }
            else -> {}
        }
    }

    override fun onDidOpenBook(book: Book, mediaType: BookType) {
        // Sent for every opened book whatever its mediaType.
        analyticsDownloadStarted(book)
    }
}
