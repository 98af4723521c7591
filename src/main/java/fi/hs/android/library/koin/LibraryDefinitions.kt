package fi.hs.android.library.koin

import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.library.Library
import fi.hs.android.library.LibraryAnalyticsListener
import fi.hs.android.library.LibraryBookOpening
import fi.selbenix.booklibraryui.analytics.BookLibraryAnalytics
import org.koin.core.definition.Definition
import java.util.UUID

/** How libraryModule makes each of its singles. */
internal val libraryDefinition: Definition<Library> = { Library(this) }

internal val bookOpeningDefinition: Definition<LibraryBookOpening> = { LibraryBookOpening(this) }

internal val analyticsDefinition: Definition<BookLibraryAnalytics> = { LibraryAnalyticsListener(this) }

/**
 * The book library's answer to a missing token or entitlement: a user who is not logged in is
 * asked to log in; LibraryBookOpening reports the denial itself.
 */
internal val libraryTokenProvider: (Safe, SafeDialogs, UUID?) -> Unit = { safe, dialogs, _ ->
    if (!safe.isLoggedInOrIsAnonymousUser) dialogs.showLoginRequiredForLibraryDialog()
}
