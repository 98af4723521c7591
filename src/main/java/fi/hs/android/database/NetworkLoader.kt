/*
 * Fetches a url's content through the network handler when the load is forced or the stored copy
 * has expired, then writes the data or a network failure into the observable storage. Each load
 * runs inside that url's loading lock, and every path must release it. Every stored result carries
 * a reload callback that re-enters load. Removal and eviction clear storage and the network
 * handler together.
 */
package fi.hs.android.database

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import java.io.IOException

// Loads content from network, stores it to observable storage and takes care of network failure
// retries.
class NetworkLoader(
    val observableStorage: ObservableStorage<String>,
    private val networkHandler: NetworkHandler,
) {
    // Urls whose stored results were not all successful; their next request skips the cache once
    private val passCache = mutableSetOf<FinalUrl>()

    /**
     * Start and release replace the whole set, so urlsLoadingObservable gets a new value each time
     * a url begins or ends loading.
     */
    private val loadingLocks = LoadingLocks(
        onStart = { internalUrlsLoadingObservable.value = internalUrlsLoadingObservable.value + it },
        onRelease = { internalUrlsLoadingObservable.value = internalUrlsLoadingObservable.value - it }
    )

    private val internalUrlsLoadingObservable = mutableObservable<Set<FinalUrl>>(emptySet())

    internal val urlsLoadingObservable: Observable<Set<FinalUrl>> = internalUrlsLoadingObservable

    internal fun load(url: FinalUrl, force: Boolean, cacheControl: CacheControlParams) {
        logger.debug { "Start loading from $url if not already loading" }
        loadingLocks.skipIfLoading(url) {
            if (force || observableStorage.hasExpired(url.value)) {
                // When force is true, passCache.remove is short-circuited, so a marked url keeps
                // its mark until a later non-forced request.
                networkHandler
                    .request(
                        url,
                        skipCache = force || passCache.remove(url),
                        cacheControl,

                        { error ->
                            logger.debug { "Loading from $url failed" }
                            // Retrying calls load with the agents' flag as force, so true skips
                            // both the expiry check and the cache.
                            observableStorage.setFailure(
                                id = url.value,
                                failure = DbResult.Failure.NetworkError(error) { refreshByAgents ->
                                    load(url, refreshByAgents, cacheControl)
                                }
                            )
                            loadingLocks.release(url)
                        },

                        { data, lastModified ->
                            logger.debug { "Loading from $url successful: ${data.take(300)}" }
                            val results = observableStorage.set<Any?>(
                                id = url.value,
                                data = data,
                                expiresAt = lastModified,
                                reload = { refreshByAgents ->
                                    load(url, refreshByAgents, cacheControl)
                                }
                            )
                            // One non-success among the results is enough to mark the url.
                            if (results.any { it !is DbResult.Success<*> }) {
                                passCache += url
                            }
                            loadingLocks.release(url)
                        })
            } else {
                // Not expired: release at once, or the url would stay in the loading set.
                loadingLocks.release(url)
            }
        }
    }

    internal fun remove(url: FinalUrl) {
        observableStorage.remove(url.value)
        networkHandler.remove(url)
    }

    /**
     * Storage is emptied first, so an IOException from the handler leaves storage already cleared.
     */
    @Throws(IOException::class)
    internal fun evictAll() {
        observableStorage.removeAll()
        networkHandler.evictAll()
    }
}
