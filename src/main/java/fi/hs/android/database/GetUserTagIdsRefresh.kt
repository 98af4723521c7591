/*
 * Binds a loader, url and cache policy so that a caller can start a load by passing only the
 * refresh flag.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl

class GetUserTagIdsRefresh(private val loader: NetworkLoader, private val url: FinalUrl, private val cacheControl: CacheControlParams) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) { loader.load(url, refresh, cacheControl) }
}
