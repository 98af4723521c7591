package fi.selbenix.booklibraryui.ratings

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.FileProvider
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.shared.TokenProvider

import java.net.URL
import java.util.concurrent.Executor

import nl.komponents.kovenant.Deferred
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.deferred
import nl.komponents.kovenant.ui.successUi

/**
 * Keeps rating summaries and the user's own ratings in memory; these fields are assigned on the
 * main executor, while disk reads and parsing run on the background executor.
 */
class RatingsProvider(
    context: Context,
    downloadFactory: UrlDownloadFactory,
    downloadQueue: IUrlDownloadQueue,
    preferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val gson: Gson,
    private val backgroundExecutor: Executor,
    private val mainExecutor: Executor,
    private val bookLibraryHolder: BookLibraryHolder
) {
    private val ratingsFeedFile = FileProvider.ratingsFeedFile(context, context.filesDir)
    private val userRatingsFeedFile = FileProvider.userRatingsFeedFile(context, context.filesDir)

    private val ratingsDownload = RatingsDownload(ratingsFeedFile, userRatingsFeedFile, downloadFactory, downloadQueue, preferences)
    private val ratingUpload = RatingUpload(downloadFactory, downloadQueue, tokenProvider)

    private var ratingsSummaries: RatingsSummariesResponse? = null
    private var userRatings: Map<Guid, Int>? = null

    private var cancelToken: ProviderSingleWrapper<Boolean>? = null

    /**
     * Set when the initial loading from cache is complete.
     */
    private val cachedRatingsLoaded = ProviderSingleWrapper<Boolean>()

    init {
        // Load ratings from cache
        loadCachedSummaries()
    }

    fun rating(guid: Guid): Rating? {
        val summary = ratingsSummaries?.summaries?.get(guid)
        val userRating = userRatings?.get(guid)
        // Null only when neither a summary nor a user rating is known for the guid.
        return if (summary != null || userRating != null) {
            Rating(summary, userRating)
        } else {
            null
        }
    }

    fun setPrefixUrl(prefixUrl: URL) {
        ratingsDownload.setPrefixUrl(prefixUrl)
        ratingUpload.setPrefixUrl(prefixUrl)
    }

    fun refresh(): Promise<EtagDownload.Result, Unit> {
        val deferred = deferred<EtagDownload.Result, Unit>()

        cachedRatingsLoaded.get {
            // Download only after the cached ratings have been loaded
            downloadRatingsSummaries(deferred)
        }

        return deferred.promise
    }

    fun clearUserRatings() {
        // Marks the running download's token so its later cache load does not restore the user
        // ratings being cleared.
        cancelToken?.set(true)

        userRatings = null

        // Ensure that the cache is deleted from disk
        backgroundExecutor.execute {
            userRatingsFeedFile.delete()
        }
    }

    fun postRating(guid: Guid, rating: Int): Promise<Unit, Unit> {
        return ratingUpload.sendRating(guid, rating) successUi {
            // Immediately snap the new user rating
            updateInMemoryRating(guid, rating)

            // Refresh user's ratings in the background
            refreshRatingsWithLibraryUpdate()
        }
    }

    private fun updateInMemoryRating(guid: Guid, rating: Int) {
        // With no user ratings loaded the map stays null, so the new rating shows only after the
        // refresh.
        userRatings = userRatings?.toMutableMap()?.apply { put(guid, rating) }

        val bookLibrary = bookLibraryHolder.bookLibrary
        if (bookLibrary != null) {
            bookLibraryHolder.notifyListenersOnLibraryUpdated(bookLibrary)
        }
    }

    private fun refreshRatingsWithLibraryUpdate() {
        refresh() successUi {
            // Notify listeners only if new ratings were downloaded
            if (it == EtagDownload.Result.SUCCESS) {
                val bookLibrary = bookLibraryHolder.bookLibrary
                if (bookLibrary != null) {
                    bookLibraryHolder.notifyListenersOnLibraryUpdated(bookLibrary)
                }
            }
        }
    }

    private fun downloadRatingsSummaries(deferred: Deferred<EtagDownload.Result, Unit>) {
        // Each download gets a fresh token; clearUserRatings marks the latest one so the cache
        // load that follows skips user ratings.
        val cancelToken = ProviderSingleWrapper<Boolean>()
        this.cancelToken = cancelToken

        val noUserToken = TokenProvider.RequestReason.NoToken()
        tokenProvider.token(noUserToken, TokenProvider.TokenRequestTrigger.USER_RATINGS_GET) { token ->
            val useRatingsEtag = ratingsSummaries != null
            val useUserRatingsEtag = userRatings != null

            ratingsDownload.download(useRatingsEtag, useUserRatingsEtag, token) {
                if (it == EtagDownload.Result.SUCCESS) {
                    // Reloads both files from disk and resolves the promise only after memory is
                    // updated.
                    loadCachedSummaries(deferred, it)
                } else {
                    deferred.resolve(it)
                }
            }
        }
    }

    // If the user has started to perform an operation that should cancel loading cached disk results, i.e. changing login state, this method shall *not* assign user ratings into memory.
    private fun loadCachedSummaries(deferred: Deferred<EtagDownload.Result, Unit>? = null, downloadResult: EtagDownload.Result? = null) {
        backgroundExecutor.execute {
            val ratingsFeedText = Helpers.loadStringFromDisk(ratingsFeedFile)
            // A parse error yields null, and null keeps the in-memory summaries unchanged.
            val parsedRatingsFeed = try {
                gson.fromJson(ratingsFeedText, RatingsSummariesResponse::class.java)
            } catch (error: Exception) {
                null
            }

            val userRatingsFeedText = Helpers.loadStringFromDisk(userRatingsFeedFile)
            val parsedUserRatings = try {
                gson.fromJson(userRatingsFeedText, UserRatingsResponse::class.java)
            } catch (error: Exception) {
                null
            }

            mainExecutor.execute {
                parsedRatingsFeed?.let {
                    ratingsSummaries = it
                }

                // If the user has started to perform an operation that should cancel loading cached disk results, i.e. changing login state, we must only clear user ratings but not assign new values into the memory.
                val currentCancelToken = cancelToken
                // The token is consumed so a cancel affects only this one load.
                cancelToken = null

                if (currentCancelToken?.get() == true) {
                    // cancelToken is already null here, so this only empties memory and deletes
                    // the user ratings file.
                    clearUserRatings()
                } else {
                    parsedUserRatings?.let {
                        userRatings = it.ratings
                    }
                }

                // Ensure that we notify waiting clients. It is possible that JSON that we read from disk did not exist.
                if (!cachedRatingsLoaded.isSet) {
                    cachedRatingsLoaded.set(true)
                }

                // The init load passes neither argument, so only download-triggered loads resolve
                // a promise.
                if (downloadResult != null && deferred != null) {
                    deferred.resolve(downloadResult)
                }
            }
        }
    }
}
