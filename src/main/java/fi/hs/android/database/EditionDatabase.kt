/*
 * Loads an edition by looking up its URL, reading a cached copy from observable storage while also
 * starting a network load, and mapping the raw result to an Edition. flatMap builds the storage
 * observable from the URL lookup. A null URL gives a NoUrl failure. Deletion removes the entry for
 * the URL's current value.
 */
package fi.hs.android.database

import com.google.gson.reflect.TypeToken
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.dbMap
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.EditionRaw

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class EditionDatabase(
    networkLoader: NetworkLoader,
    urlLoader: AbstractDatabase.UrlLoader,
    cacheControlLoader: AbstractDatabase.CacheControlLoader
) : AbstractDatabase(networkLoader, urlLoader, cacheControlLoader) {

    fun getEdition(editionId: EditionId): Observable<DbResult<Edition>> =
        urlLoader.editionUrl(editionId.value)
            .flatMap {
                // With no URL, no load is attempted and the result is DbResult.Failure.NoUrl.
                it
                    ?.let { url ->
                        fun getCached(avoidNetwork: Boolean): Observable<DbResult<EditionRaw>>? {
                            // The same MAX overwrite params apply to both the missing-value load
                            // and the explicit load below.
                            val cacheControl = CacheControlParams.Overwrite.MAX
                            return networkLoader.observableStorage
                                .getObservable<EditionRaw>(
                                    url.value,
                                    object : TypeToken<EditionRaw>() {}.type
                                ) { missingAvoidNetwork ->
                                    networkLoader.load(url, missingAvoidNetwork, cacheControl)
                                }
                                .also {
                                    // Start a network load unless the network should be avoided
                                    if (!avoidNetwork) {
                                        networkLoader.load(url, false, cacheControl)
                                    }
                                }
                        }
                        // The only call passes false, so every getEdition call also starts a
                        // network load.
                        getCached(avoidNetwork = false)
                    } ?: immutableObservable(DbResult.Failure.NoUrl)
            }
            .dbMap(EditionRaw::edition)

    fun deleteEdition(editionId: EditionId) {
        // Reads the URL once; a null value removes nothing.
        urlLoader.editionUrl(editionId.value)
            .value
            ?.let(networkLoader::remove)
    }
}
