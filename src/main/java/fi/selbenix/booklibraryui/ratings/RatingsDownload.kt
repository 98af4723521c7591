/*
 * Downloads two feeds, the rating summaries and the user's own ratings, into files through
 * ETag-conditional downloads, and reports one merged result. setPrefixUrl must run first because
 * it builds both downloads; until it does, download starts nothing and never calls completion.
 * Each feed keeps its ETag in SharedPreferences. The two completion callbacks share local result
 * variables, so the merged result is delivered when both are known.
 */
package fi.selbenix.booklibraryui.ratings

import android.content.SharedPreferences
import android.net.Uri

import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.urldownload.URLDownload

import java.io.File
import java.net.URL

internal class RatingsDownload(
    private val ratingsFeedFile: File,
    private val userRatingsFeedFile: File,
    private val downloadFactory: UrlDownloadFactory,
    private val downloadQueue: IUrlDownloadQueue,
    private val preferences: SharedPreferences
) {
    private var ratingsDownload: EtagDownload? = null
    private var userRatingsDownload: URLDownload? = null
    private var userRatingsEtagDownload: EtagDownload? = null

    fun setPrefixUrl(prefixUrl: URL) {
        run {
            // Uri appends a final path segment, summaries here and by-user below, so any existing
            // path in the prefix is kept.
            val ratingsUrl = URL(Uri.parse(prefixUrl.toString()).buildUpon().appendPath("summaries").build().toString())
            val ratingsUrlDownload = downloadFactory.downloadToFile(ratingsUrl, ratingsFeedFile)
            ratingsDownload = EtagDownload(ratingsUrlDownload, downloadQueue)
        }

        run {
            val ratingsUrl = URL(Uri.parse(prefixUrl.toString()).buildUpon().appendPath("by-user").build().toString())
            val ratingsUrlDownload = downloadFactory.downloadToFile(ratingsUrl, userRatingsFeedFile)
            // The plain download is kept so that download() can attach the bearer token to it
            // before each user-ratings request.
            userRatingsDownload = ratingsUrlDownload
            userRatingsEtagDownload = EtagDownload(ratingsUrlDownload, downloadQueue)
        }
    }

    // Without a token the user ratings are not downloaded and count as failed.
    fun download(useRatingsEtag: Boolean, useUserRatingsEtag: Boolean, token: String?, completion: (EtagDownload.Result) -> Unit) {
        val currentPreferences = preferences

        // Each callback writes one of these captured results, and the callback that finishes
        // second sees both set and triggers completion.
        var ratingsResult: EtagDownload.Result? = null
        var userRatingsResult: EtagDownload.Result? = if (token == null) EtagDownload.Result.FAILED else null

        ratingsDownload?.download(object : EtagDownload.Delegate {
            // The stored ETag is offered only when the caller asks, so a false flag forces a full
            // download, while any new ETag the download reports is still saved.
            override var etag: String?
                get() = if (useRatingsEtag) currentPreferences.getString(KEY_RATINGS_FEED_ETAG, null) else null
                set(value) = currentPreferences.edit().putString(KEY_RATINGS_FEED_ETAG, value).apply()

            override fun onDownloadCompleted(download: URLDownload, result: EtagDownload.Result) {
                ratingsResult = result
                checkResults(ratingsResult, userRatingsResult, completion)
            }
        })

        if (token != null) {
            userRatingsDownload?.apply {
                setBearerToken(token)
            }
            userRatingsEtagDownload?.download(object : EtagDownload.Delegate {
                override var etag: String?
                    get() = if (useUserRatingsEtag) currentPreferences.getString(KEY_USER_RATINGS_FEED_ETAG, null) else null
                    set(value) = currentPreferences.edit().putString(KEY_USER_RATINGS_FEED_ETAG, value).apply()

                override fun onDownloadCompleted(download: URLDownload, result: EtagDownload.Result) {
                    userRatingsResult = result
                    checkResults(ratingsResult, userRatingsResult, completion)
                }
            })
        }
    }

    private fun checkResults(ratingsResult: EtagDownload.Result?, userRatingsResult: EtagDownload.Result?, completion: (EtagDownload.Result) -> Unit) {
        // If either feed has not reported yet, nothing is delivered.
        if (ratingsResult != null && userRatingsResult != null) {
            // SUCCESS wins over NOT_MODIFIED, which wins over FAILED. For example, summaries
            // NOT_MODIFIED with user ratings FAILED (no token) gives NOT_MODIFIED, and FAILED
            // comes only when both failed.
            val anyResponded = (ratingsResult == EtagDownload.Result.SUCCESS || userRatingsResult == EtagDownload.Result.SUCCESS)
            val noModifications = (ratingsResult == EtagDownload.Result.NOT_MODIFIED || userRatingsResult == EtagDownload.Result.NOT_MODIFIED)
            val result = when {
                anyResponded -> EtagDownload.Result.SUCCESS
                noModifications -> EtagDownload.Result.NOT_MODIFIED
                else -> EtagDownload.Result.FAILED
            }
            completion(result)
        }
    }

    companion object {
        /**
         * These preference keys keep each feed's last ETag across launches.
         */
        const val KEY_RATINGS_FEED_ETAG = "booklibraryuiratingsfeedetag"
        const val KEY_USER_RATINGS_FEED_ETAG = "booklibraryuiuserratingsfeedetag"
    }
}
