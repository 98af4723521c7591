/*
 * Downloads three kinds of app content in parallel and merges the outcomes into one Result. The
 * library content feed is fetched with an ETag-conditional download into a temp file that replaces
 * the real feed file on success. Ratings come from an optional provider, and the compositions
 * listed in the app config are fetched as well. Each part reports a missing connection, provider
 * or config as a value rather than an error. When any part succeeded, the merged result is held
 * back until LibraryContentFeedHolder calls its listeners. setUrl must run before download is
 * called with the feed enabled.
 */
package fi.selbenix.booklibraryui

import android.content.SharedPreferences
import fi.selbenix.booklibraryui.feed.CompositionProvider
import fi.selbenix.booklibraryui.feed.LibraryContentFeed
import fi.selbenix.booklibraryui.feed.LibraryContentFeedHolder
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.extensions.editAndApply
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.onSuccessIfNotDisposed
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.SingleEmitter
import nl.komponents.kovenant.ui.successUi
import java.io.File
import java.net.URL

private const val KEY_LIBRARY_CONTENT_FEED_ETAG = "almatalentkirjatappcontentfeedetag"

class AppContentDownload(
    private val libraryContentFeedFile: File,
    private val downloadFactory: UrlDownloadFactory,
    private val downloadQueue: IUrlDownloadQueue,
    private val preferences: SharedPreferences,
    private val ratingsProvider: ProviderSingleWrapper<Optional<RatingsProvider>>,
    private val compositionProvider: ProviderSingleWrapper<CompositionProvider>,
    private val networkStateProvider: NetworkStateProvider,
    private val appconfigStore: AppconfigStore,
    private val extraCompositions: Collection<String>,
) {
    /**
     * Set only by setUrl; downloadContentFeed fails with UninitializedPropertyAccessException if
     * it runs before that.
     */
    private lateinit var download: EtagDownload
    /**
     * The feed is first written to a sibling file, e.g. feed.json downloads to feed.json.temp, so
     * a partial download never overwrites the existing feed file.
     */
    private val libraryContentFeedTempFile = File(libraryContentFeedFile.parent, libraryContentFeedFile.name + ".temp")

    fun setUrl(url: URL) {
        val download = downloadFactory.downloadToFile(url, libraryContentFeedTempFile)
        this.download = EtagDownload(download, downloadQueue)
    }

    /**
     * A disabled feed counts as SUCCESS, so in handleResponse it still leads to waiting for the
     * feed holder. The zip combiner returns a Single, and flatMap folds that waiting into the
     * returned Single.
     */
    fun download(isContentFeedEnabled: Boolean): Single<Result> {
        return Single.zip(
            if (isContentFeedEnabled) {
                downloadContentFeed()
            } else {
                Single.just(EtagDownload.Result.SUCCESS)
            },
            downloadRatings(),
            downloadAppconfigCompositions()
        ) { feedDownloadResult, ratingsDownloadResult, compositionAvailability ->
            handleResponse(feedDownloadResult, ratingsDownloadResult, compositionAvailability)
        }.flatMap { it }
    }

    private fun downloadContentFeed(): Single<EtagDownload.Result> {
        return Single.create { emitter ->
            if (!networkStateProvider.isInternetConnectionAvailable) {
                Log.debug { "Not downloading feed, no internet connection available." }
                emitter.onSuccessIfNotDisposed(EtagDownload.Result.FAILED)
                return@create
            }

            download.download(object : EtagDownload.Delegate {
                override var etag: String?
                    get() {
                        // The stored ETag is offered only when a feed is already held. Otherwise
                        // null asks the server for a full copy instead of allowing a not-modified
                        // answer with no local data behind it.
                        return if (LibraryContentFeedHolder.hasLibraryContentFeed) {
                            preferences.getString(KEY_LIBRARY_CONTENT_FEED_ETAG, null)
                        } else {
                            null
                        }
                    }
                    set(value) {
                        // Persists whatever EtagDownload assigns, including null.
                        preferences.editAndApply { putString(KEY_LIBRARY_CONTENT_FEED_ETAG, value) }
                    }

                override fun onDownloadCompleted(download: URLDownload, result: EtagDownload.Result) {
                    if (result == EtagDownload.Result.SUCCESS) {
                        // The temp file replaces the feed file only on SUCCESS. If the rename
                        // fails, this is only logged and SUCCESS is still emitted.
                        val renameSuccessful = libraryContentFeedTempFile.renameTo(libraryContentFeedFile)
                        if (!renameSuccessful) {
                            Log.warn { "Could not rename feed file" }
                        }
                    }

                    // Any other result is passed through without touching the feed file.
                    emitter.onSuccessIfNotDisposed(result)
                }
            })
        }
    }

    private fun downloadRatings(): Single<EtagDownload.Result> {
        return Single.create { emitter ->
            if (!networkStateProvider.isInternetConnectionAvailable) {
                Log.debug { "Not downloading ratings, no internet connection available." }
                emitter.onSuccessIfNotDisposed(EtagDownload.Result.FAILED)
                return@create
            }

            // If the Optional holds no ratings provider, refresh is never called. The promise is
            // then null and FAILED is emitted. Otherwise the refresh result is emitted from the
            // promise's successUi callback.
            ratingsProvider.get { ratingsProvider ->
                val promise = ratingsProvider.value?.refresh()
                    ?.successUi { downloadResult ->
                        emitter.onSuccessIfNotDisposed(downloadResult)
                    }
                if (promise == null) {
                    emitter.onSuccessIfNotDisposed(EtagDownload.Result.FAILED)
                }
            }
        }
    }

    private fun downloadAppconfigCompositions(): Single<CompositionAvailability> {
        val appconfig = appconfigStore.appconfig
        // Config compositions are combined with extraCompositions. With no appconfig, or no
        // composition list in it, nothing is fetched, not even the extra compositions.
        val appContentCompositions = appconfig?.appContentCompositions
            ?.plus(extraCompositions)
            ?: return Single.just(CompositionAvailability.UNAVAILABLE)

        // An empty combined list also counts as UNAVAILABLE without a fetch.
        if (appContentCompositions.isEmpty()) {
            return Single.just(CompositionAvailability.UNAVAILABLE)
        }

        return Single.create { emitter ->
            val compositionDownloadSingle = compositionProvider.single
                .flatMap { compositionProvider -> compositionProvider.fetchCompositions(appContentCompositions) }

            // Errors from getting the provider or from fetching become UNAVAILABLE, so a
            // composition failure never makes the zip fail.
            compositionDownloadSingle.subscribeBy(onError = {
                emitter.onSuccessIfNotDisposed(CompositionAvailability.UNAVAILABLE)
            }, onSuccess = {
                emitter.onSuccessIfNotDisposed(CompositionAvailability.AVAILABLE)
            })
        }
    }

    private fun handleResponse(
        feedDownloadResult: EtagDownload.Result,
        ratingsDownloadResult: EtagDownload.Result,
        compositionAvailability: CompositionAvailability,
    ): Single<Result> {
        // The ratings result only decides whether to wait; it is not kept in Result.
        return Single.create { emitter ->
            val combinedResult = Result(
                feedDownloadResult = feedDownloadResult,
                compositionAvailability = compositionAvailability,
            )

            // Emits at once only when all three parts failed. For example, feed FAILED, ratings
            // SUCCESS and compositions UNAVAILABLE still waits for the feed holder.
            if (feedDownloadResult != EtagDownload.Result.SUCCESS &&
                ratingsDownloadResult != EtagDownload.Result.SUCCESS &&
                compositionAvailability != CompositionAvailability.AVAILABLE
            ) {
                emitter.onSuccessIfNotDisposed(combinedResult)
            } else {
                // An object is used instead of a lambda so that this refers to the listener
                // itself. It removes itself after its first call, so it fires only once.
                val listener = object : (LibraryContentFeed) -> Unit {
                    override fun invoke(libraryContentFeed: LibraryContentFeed) {
                        emitter.onSuccessIfNotDisposed(combinedResult)
                        LibraryContentFeedHolder.removeListener(this)
                    }
                }
                // Registered before the update is triggered so that a notification raised by that
                // call is not missed.
                LibraryContentFeedHolder.addListener(listener)
                LibraryContentFeedHolder.libraryContentFeedUpdated()
            }
        }
    }

    data class Result(val feedDownloadResult: EtagDownload.Result, val compositionAvailability: CompositionAvailability)
    enum class CompositionAvailability {
        AVAILABLE,
        UNAVAILABLE,
    }
}
