/*
 * Maps a possibly null final URL to an observable UserTags result taken from the network loader's
 * storage. It registers a UserTagsLoadCallback with that storage and, unless avoidNetwork is set,
 * starts a load itself. A null URL returns an immutable NoUrl failure.
 */
package fi.hs.android.database

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.database.boa.UserTags
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class UserTagsRequest(
        private val database: AbstractDatabase,
        private val avoidNetwork: Boolean
) : (FinalUrl?) -> Observable<DbResult<UserTags>> {

    override fun invoke(finalUrl: FinalUrl?) =
            finalUrl?.let {
                database.networkLoader.let { networkLoader ->
                    val params = database.cacheControlLoader.userTagsCacheControl()
                    // The URL string is the storage key. The callback captures the same loader,
                    // URL and params so later loads match this one.
                    val observable = networkLoader.observableStorage.getObservable<UserTags>(
                            finalUrl.value,
                            UserTagsTypeToken().type,
                            UserTagsLoadCallback(networkLoader, finalUrl, params)
                    )
                    // This direct load always passes reload false. Skipping it when avoidNetwork
                    // is true leaves any loading to the callback.
                    if (!avoidNetwork) {
                        networkLoader.load(finalUrl, false, params)
                    }
                    observable
                }
            } ?: immutableObservable(DbResult.Failure.NoUrl)
}
