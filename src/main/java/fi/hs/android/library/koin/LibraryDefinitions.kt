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
 * The book library's answer to a missing token or entitlement: none. Its background requests (playlists, reading
 * lists, protected audio ...) come here too; the one reader's action that needs the login, opening a book, reaches
 * LibraryBookOpening, which asks once and reports the denial itself (the library's own views answer the others).
 */
internal val libraryTokenProvider: (Safe, SafeDialogs, UUID?) -> Unit = { _, _, _ -> }
