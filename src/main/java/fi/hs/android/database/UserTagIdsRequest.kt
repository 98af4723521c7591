/*
 * Turns a possibly null final URL into an observable user tag ids result. It fetches an observable
 * from the network loader's storage, keyed by the URL string, and may start a network load. If the
 * URL is null, it returns a fixed NoUrl failure and touches no loader.
 */
package fi.hs.android.database

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.TagIdsWrapper
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class UserTagIdsRequest(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean
) : (FinalUrl?) -> Observable<DbResult<TagIdsWrapper>> {

    override fun invoke(finalUrl: FinalUrl?) =
            finalUrl?.let {
                database.networkLoader.let { networkLoader ->
                    val params = database.cacheControlLoader.userTagsCacheControl()
                    // The storage key is finalUrl.value, and the TypeToken supplies the full
                    // generic type for TagIdsWrapper.
                    val observable = networkLoader.observableStorage.getObservable<TagIdsWrapper>(
                            finalUrl.value,
                            UserTagIdsTypeToken().type,
                            GetUserTagIdsRefresh(networkLoader, finalUrl, params)
                    )
                    // When avoidNetwork is true, no load starts here. Otherwise the load runs with
                    // reload false and the user-tags cache-control params.
                    if (!avoidNetwork) {
                        networkLoader.load(finalUrl, false, params)
                    }
                    observable
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
