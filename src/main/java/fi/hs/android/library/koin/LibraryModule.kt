/*
 * Registers the library's Koin singletons. The last one starts the shared BookLibraryController
 * with the context, an ad manager, a token provider, the registered LibraryBookOpening and an
 * article opener, then attaches the registered BookLibraryAnalytics as its listener. The
 * controller object itself is the value of that singleton, so it is only started once something
 * first requests it.
 */
package fi.hs.android.library.koin

import com.fenravo.android.koin.snapModule
import fi.hs.android.common.laneContentService.RichieTokenProviderFactory
import fi.hs.android.library.Library
import fi.hs.android.library.LibraryBookOpening
import fi.hs.android.library.articleOpener
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.analytics.BookLibraryAnalytics
import org.koin.android.ext.koin.androidContext

val libraryModule = snapModule {
    single<Library> { libraryDefinition(it) }
    single<LibraryBookOpening> { bookOpeningDefinition(it) }
    single<BookLibraryAnalytics> { analyticsDefinition(it) }
    single {
        BookLibraryController.apply {
            start(
                context = androidContext(),
                adManager = get(),
                tokenProvider = get<RichieTokenProviderFactory>().tokenProvider(libraryTokenProvider),
                bookOpening = get<LibraryBookOpening>(),
                articleOpener = articleOpener(this@single),
            )
            // This runs after start, and get() resolves the BookLibraryAnalytics singleton defined
            // above.
            addAnalyticsListener(get())
        }
    }
}
