/*
 * Reports a user's personal-interest state to the backend and follows their stored tags. It
 * watches two observables: login and the "personal interests done" flag. When the user logs in
 * with no stored tags, it sends a GET to the personal-intro URL. When the user logs in with stored
 * tags, or the done flag turns true while logged in, deliverTags sends a POST and follows each
 * tag. The response sets the shared settings: success marks the intro done and clears the tags,
 * and HTTP 403 marks it not done.
 */
package fi.hs.android.personal.interest

import com.fenravo.android.runInUi

import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.async
import fi.hs.android.common.api.network.finalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.network.post
import java.net.HttpURLConnection

import okhttp3.CacheControl
import okhttp3.Request

/**
 * When a user logs in, report selected interests into the backend.
 *
 * Also when a login succeeds, follow all the tags in user's stored settings.
 */
class PersonalInterestsHelper(
    private val network: Network,
    private val safe: Safe,
    private val settings: Settings,
    private val urlUtils: UrlUtils,
    private val userTagsService: UserTagsService
) {

    private val loginSubscription = safe
        .isLoggedInObservable
        .onChange { isLoggedIn ->
            if (isLoggedIn) {
                // With no tags to report, the GET only asks the backend about the intro. The
                // response alone decides the done flag.
                if (settings.personalInterestsTags.isEmpty()) {
                    // Ensure API knows about user not having done native personal intro
                    checkIfUserHasDoneIntro()
                } else {
                    deliverTags()
                }
            }
        }

    // The personal-interest-add POST request is sent when
    // 1) the stored set of tags contains any values,
    // 2) Settings.isPersonalInterestsDoneObservable turns true and
    // 3) the user is logged in.
    private val personalInterestsDoneSubscription = settings
        .isPersonalInterestsDoneObservable
        .onChange {  isPersonalInterestsDone ->
            //(2)
            if (isPersonalInterestsDone) {
                // isLoggedIn() => (3)
                if (safe.isLoggedIn
                    // (1)
                    && settings.personalInterestsTags.isNotEmpty()) {
                    deliverTags()
                }
            }
        }

    fun checkIfUserHasDoneIntro() {
        runInUi {
            // If getUrlOpt yields null, the block returns early and no request is sent.
            val url = urlUtils.getUrlOpt {
                it.boa.personalIntro
            } ?: return@runInUi

            sendPersonalInterestsRequest(url, true)
        }
    }

    fun deliverTags() {
        runInUi {
            val url = urlUtils.getUrlOpt {
                it.boa.personalIntro
            } ?: return@runInUi

            // (1)
            val tags: Iterable<String> = settings.personalInterestsTags
                .takeIf(Collection<String>::isNotEmpty)
                ?: return@runInUi

            // The request runs asynchronously, so the loop below follows the tags without waiting
            // for its result. The tags are followed even if the request later fails.
            sendPersonalInterestsRequest(url, false)

            // tags keeps a reference to the set read before the request. Assigning emptySet in
            // onSuccess does not change which set this loop walks.
            for (tag in tags) {
                logger.debug { """Follow tag: $tag""" }
                userTagsService.set(tag, true)
            }
        }
    }

    fun sendPersonalInterestsRequest(url: FinalUrl, doGet: Boolean) {
        logger.debug { """sendPersonalInterestsRequest doGet: $doGet""" }
        async(
            Request.Builder().finalUrl(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .run { if (doGet) get() else this }
                .run { if (!doGet) post() else this }
                .build(),
            network
        ) {
            // An HTTP error response passes its status code to onFailure. A request that never got
            // a response passes null.
            when (it) {
                is Network.Result.Response.Success -> onSuccess()
                is Network.Result.Response.Failure -> onFailure(it.response.code)
                is Network.Result.FailedRequest -> onFailure(null)
            }

        }
    }

    fun onSuccess() {
        logger.debug {
            "onSuccess"
        }
        // Clearing the tags makes later logins take the GET branch instead of delivering again.
        settings.isPersonalInterestsDone = true
        settings.personalInterestsTags = emptySet()
    }

    fun onFailure(responseCode: Int?) {
        logger.debug {
            "onFailure"
        }
        // Only 403 changes state. Other codes and null leave the flag and the stored tags
        // untouched, so the tags can still be delivered by a later trigger.
        if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
            // This user has not done the pref-list introduction
            settings.isPersonalInterestsDone = false
        }
    }
}
