/*
 * Holds the library UI's shared dependencies in one process-wide object that the other classes
 * read directly, for example RelatedItemsHelper reading relatedItemsProcessor. The host app pushes
 * its own collaborators in through configure, which must run before any of the lateinit properties
 * is read. The wrapper properties exist as soon as the object is first touched, independently of
 * configure. Consumers reach their values through the wrapper, as RelatedItemsHelper does with
 * relatedItemsProcessor.single. Entries typed with Optional may hold no value, so each consumer
 * has to handle that case itself.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.analytics.AnalyticsLogger
import fi.selbenix.booklibraryui.analytics.BookEventLogger
import fi.selbenix.booklibraryui.controllers.BookLoadingController
import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.booklibraryui.controllers.LibraryFilterController
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.feed.CompositionProvider
import fi.selbenix.booklibraryui.feed.PodcastProvider
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.metadata.BookMetadataProvider
import fi.selbenix.booklibraryui.model.ItemProvider
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.booklibraryui.position.PositionSyncService
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.booklibraryui.readinglist.ReadingListController
import fi.selbenix.booklibraryui.recommendations.CompositionRecommendationsFetch
import fi.selbenix.booklibraryui.search.SearchResultsProvider
import fi.selbenix.common.Optional
import fi.selbenix.common.analytics.LibraryEventLogger
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.Log
import fi.selbenix.common.promise.ProviderCurrentValueWrapper
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.shared.TokenProvider

object Provider {
    /**
     * These lateinit properties throw UninitializedPropertyAccessException if read before
     * configure has run, and the private setters leave configure as the only writer.
     */
    internal lateinit var tokenProvider: TokenProvider
        private set
    internal lateinit var analyticsLogger: AnalyticsLogger
        private set
    internal lateinit var bookLoadingController: BookLoadingController
        private set
    internal lateinit var articleOpener: ArticleOpener
        private set
    /**
     * The nullable collaborators have no fallback and stay null whenever the host omits them, so
     * readers must check for null.
     */
    internal var navigationDelegate: LibraryNavigationDelegate? = null
        private set
    internal var coverOverlayProvider: BookCoverOverlayProvider? = null
        private set
    internal var categoryListIconProvider: CategoryListIconProvider? = null
        private set

    /**
     * Every call overwrites all seven properties, so calling it again without an optional argument
     * resets that collaborator to null, or to a fresh default opener.
     */
    fun configure(
        tokenProvider: TokenProvider,
        analyticsLogger: AnalyticsLogger,
        bookLoadingController: BookLoadingController,
        articleOpener: ArticleOpener? = null,
        navigationDelegate: LibraryNavigationDelegate? = null,
        coverOverlayProvider: BookCoverOverlayProvider? = null,
        categoryListIconProvider: CategoryListIconProvider? = null,
    ) {
        this.tokenProvider = tokenProvider
        this.analyticsLogger = analyticsLogger
        this.bookLoadingController = bookLoadingController
        // articleOpener is non-null, so a missing argument is replaced by a no-op opener rather
        // than left unset.
        this.articleOpener = articleOpener ?: defaultArticleOpener()
        this.navigationDelegate = navigationDelegate
        this.coverOverlayProvider = coverOverlayProvider
        this.categoryListIconProvider = categoryListIconProvider
    }

    // Fallback used when the host app does not supply an article opener
    private fun defaultArticleOpener() = object : ArticleOpener {
        // Only logs at debug level; the request is otherwise dropped.
        override fun openArticle(id: String) {
            Log.debug { "Attempted to open article with id '$id', but no article opener has been set." }
        }
    }

    /**
     * Each wrapper is a val created once with the object and never replaced, so code may cache the
     * wrapper reference, as RelatedItemsHelper does.
     */
    internal val bookPositions = ProviderSingleWrapper<BookPositions>()

    /**
     * An Optional entry may hold an absent value; RelatedItemsHelper turns an absent
     * relatedItemsProcessor into an error.
     */
    internal val eventLogger = ProviderSingleWrapper<Optional<LibraryEventLogger>>()

    internal val bookEventLogger = ProviderSingleWrapper<Optional<BookEventLogger>>()

    internal val readingListController = ProviderSingleWrapper<ReadingListController>()

    internal val ratingsProvider = ProviderSingleWrapper<Optional<RatingsProvider>>()

    internal val lastAccessedStore = ProviderSingleWrapper<LastAccessedStore>()

    internal val positionSyncService = ProviderSingleWrapper<Optional<PositionSyncService>>()

    internal val readBooksListStore = ProviderSingleWrapper<Optional<ReadBooksListStore>>()

    internal val recommendationsFetch = ProviderSingleWrapper<Optional<CompositionRecommendationsFetch>>()

    internal val libraryFilterController = ProviderSingleWrapper<LibraryFilterController>()

    /**
     * Unlike the other entries, this one uses ProviderCurrentValueWrapper instead of
     * ProviderSingleWrapper.
     */
    internal val bookLibraryAppconfig = ProviderCurrentValueWrapper<Optional<BookLibraryAppconfig>>()

    internal val bookLibraryCategories = ProviderSingleWrapper<BookLibraryCategories>()

    internal val bookMetadataProvider = ProviderSingleWrapper<BookMetadataProvider>()

    internal val relatedItemsProcessor = ProviderSingleWrapper<Optional<RelatedItemsProcessor>>()

    internal val playlistStore = ProviderSingleWrapper<Optional<PlaylistStore>>()

    internal val coverInfoProvider = ProviderSingleWrapper<CoverInfoProvider>()

    internal val itemProvider = ProviderSingleWrapper<ItemProvider>()

    internal val bookOpening = ProviderSingleWrapper<Optional<BookOpening>>()

    internal val reviewPrompt = ProviderSingleWrapper<Optional<ReviewPrompt>>()

    internal val appconfigStore = ProviderSingleWrapper<AppconfigStore>()

    internal val compositionProvider = ProviderSingleWrapper<CompositionProvider>()

    internal val searchResultsProvider = ProviderSingleWrapper<SearchResultsProvider>()

    internal val appContentProvider = ProviderSingleWrapper<AppContentProvider>()

    internal val bookLibrary = ProviderSingleWrapper<BookLibrary>()

    internal val podcastProvider = ProviderSingleWrapper<Optional<PodcastProvider>>()
}
