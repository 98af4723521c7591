/*
 * Tracks which tags the user follows, read from the local database, and changes follow state on
 * the server. One database result stream feeds both the tag list, with an empty list as fallback,
 * and the active flag, which is true only while the latest result is a success. Refreshing reloads
 * that stream, and each follow change sends one network request and reports success to a callback.
 */
package fi.hs.android.tag

import fi.hs.android.common.api.UserStateService
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.async
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.common.api.network.pageParams
import fi.hs.android.common.network.put
import fi.hs.android.database.Database
import info.ljungqvist.yaol.Observable
import okhttp3.CacheControl
import okhttp3.Request
import org.koin.core.scope.Scope

class UserTagsServiceHandler(scope: Scope) : UserStateService.Handler {
    val db: Database by scope.inject()
    val network: Network by scope.inject()
    val safe: Safe by scope.inject()
    val urlUtils: UrlUtils by scope.inject()

    private val dbTags: Observable<DbResult<List<String>>> = db.getUserTagIds()
    val tags: Observable<List<String>> = dbTags.observable { emptyList<String>() }
    override val activeObservable: Observable<Boolean> = dbTags.map { it is DbResult.Success }

    override fun refresh() {
        // Reloading the database stream updates both tags and activeObservable, since both are
        // derived from it.
        dbTags.reload(true)
    }

    override fun set(id: String, set: Boolean, successCallback: (Boolean) -> Unit) {
        tagFollowStateChange(id, set, successCallback)
    }

    fun tagFollowStateChange(tagId: String, willFollow: Boolean, callback: (Boolean) -> Unit) {
        // Following sends a PUT, unfollowing a DELETE, to the tag's url
        fun sendTagRequest(url: FinalUrl) {
            // FORCE_NETWORK skips the HTTP cache. Of the two let steps, exactly one changes the
            // method: willFollow true calls put() and leaves the second step a pass-through, while
            // false passes through the first and calls delete().
            Request.Builder()
                    .finalUrl(url)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .let { if (willFollow) it.put() else null ?: it }
                    .let { if (willFollow.not()) it.delete() else null ?: it }
                    .build()
                    .let {
                        // The callback gets true only for a Network.Result.Response.Success; any
                        // other result reports false.
                        it.async(network, { result ->
                            callback(result is Network.Result.Response.Success)
                        })
                    }
        }

        // When logged out, no request is sent and the callback still receives false.
        if (safe.isLoggedIn) {
            // Fills the {id} placeholder of the followTag url template with tagId; the result may
            // be null.
            val tagFollowStateChangeUrl = urlUtils.getUrlOpt(
                    pageParams("{id}" to tagId)) { it.boa.followTag }

            tagFollowStateChangeUrl?.let { sendTagRequest(it) } ?: run {
                logger.error { "Can't change tag to $willFollow: url is missing" }
                callback(false)
            }
        } else {
            logger.error { "Can't change tag $tagId to $willFollow: user not logged in" }
            callback(false)
        }
    }
}
