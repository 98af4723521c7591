/*
 * Keeps the saved-article state in step with the server. The active flag is true only while the
 * database's list of the user's article ids loads successfully, and refresh reloads that list. The
 * set method hands off to saveArticle, which fills the article id into the save URL and picks PUT
 * to save or DELETE to remove. It then sends the request asynchronously and reports whether the
 * response was a success.
 */
package fi.hs.android.saved

import fi.hs.android.common.api.UserStateService
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.reload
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

class SaveArticleHandler(
    scope: Scope
) : UserStateService.Handler {
    val db: Database by scope.inject()
    val network: Network by scope.inject()
    val urlUtils: UrlUtils by scope.inject()
    val dbArticleIds: Observable<DbResult<List<String>>> = db.getUserArticleIds()

    /**
     * Only a DbResult.Success counts as active; any other DbResult state reports false.
     */
    override val activeObservable: Observable<Boolean> = dbArticleIds.map {
        it is DbResult.Success
    }

    override fun refresh() {
        dbArticleIds.reload(true)
    }

    override fun set(id: String, set: Boolean, successCallback: (Boolean) -> Unit) {
        saveArticle(id, set, successCallback)
    }

    fun saveArticle(articleId: String, save: Boolean, callback: (Boolean) -> Unit) {
        // If no URL can be resolved, every ?.let step below is skipped and the run block at the
        // end reports the failure instead.
        urlUtils.getUrlOpt(pageParams("{id}" to articleId)) { it.boa.saveArticle }
            ?.let { url -> Request.Builder().finalUrl(url) }
            ?.let { requestBuilder ->
                if (save) {
                    requestBuilder.put()
                } else {
                    requestBuilder.delete()
                }
                // FORCE_NETWORK bypasses the HTTP cache, so the request always goes to the server
                // rather than being answered from a cached response.
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
            }
            ?.build()
            ?.let { request ->
                request.async(network) { result ->
                    callback(result is Network.Result.Response.Success)
                }
            } ?: run {
            // Reached when the request could not be built, so the callback still receives a false
            // result.
            logger.error { "Could not create request for saving article" }
            callback(false)
        }
    }
}
