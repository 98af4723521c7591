/*
 * Fetches media configuration and DRM tokens from MccApi, sending the OVP auth token from
 * ReAuthenticationProvider as a bearer token. Public calls first try without reauthentication, and
 * a 401 HttpException triggers one retry with full reauthentication. Any HttpException that
 * remains is parsed with gson into a result value rather than an error. Non-HTTP errors propagate,
 * except in getDrmToken(metadata) and verifyUserHasAccessToContent, which turn every failure into
 * a value.
 */
package fi.pridarel.core.mcc

import com.google.gson.Gson
import fi.pridarel.core.authentication.ReAuthenticationProvider
import fi.pridarel.core.authentication.ReauthenticationOptions
import fi.pridarel.core.gatling.data.DrmToken
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.gatling.data.VideoAuthAccessResult
import fi.pridarel.core.player.PridarelEnv
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

class MccRepository(private val mccApi: MccApi,
                    private val reAuthenticationProvider: ReAuthenticationProvider,
                    private val gson: Gson,
                    private val pridarelEnv: PridarelEnv) {

    fun getMcc(mediaId: String): Observable<MediaConfiguration> {
        return getMcc(mediaId, false)
                .onErrorResumeNext {
                    // This 401 check must run before the parsing handler below, or the 401 would
                    // be parsed and never retried.
                    if (it is HttpException && it.code() == 401) {
                        getMcc(mediaId, true)
                    } else {
                        Single.error(it)
                    }
                }
                .onErrorResumeNext {
                    // Catches HTTP errors from either attempt, such as a 401 and then a 403 on the
                    // retry, and turns them into an MccResponse that still maps to a
                    // MediaConfiguration.
                    if (it is HttpException) {
                        Single.just(MccResponse.parseHttpException(it, gson))
                    } else {
                        Single.error(it)
                    }
                }
                .map { MediaConfiguration(it) }
                .toObservable()
    }

    /**
     * A blank mediaId returns BAD_DRM_TOKEN without a network call. The four-argument overload
     * already parses HTTP errors, so the final handler turns the errors that remain into
     * BAD_DRM_TOKEN.
     */
    fun getDrmToken(metadata: MediaConfiguration): Single<out DrmToken> {
        val id = metadata.mediaId
        if (id.isBlank()) {
            return Single.just(DrmToken.Error.BAD_DRM_TOKEN)
        }
        val type = if (pridarelEnv.options.isTablet) "TABLET" else "MOBILE"
        // Without an account id the DRM device id is used in its place
        val noAccount = pridarelEnv.account.shogunIdSynchronous.isEmpty()
        val deviceIdForDRM = pridarelEnv.options.deviceIDForDRM
        return getDrmToken(
                id,
                deviceIdForDRM,
                if (noAccount) deviceIdForDRM else pridarelEnv.account.shogunIdSynchronous,
                type
        )
                .onErrorResumeNext { Single.just(DrmToken.Error.BAD_DRM_TOKEN) }
    }

    /**
     * Makes a single attempt without reauthentication, so a 401 becomes Error("401") rather than a
     * retry. Any MCC response counts as Success; a 500 gives Error("500") and a non-HTTP failure
     * gives Error("Unknown Error").
     */
    fun verifyUserHasAccessToContent(mediaId: String): Single<VideoAuthAccessResult> {
        return getMcc(mediaId, false)
            .map<VideoAuthAccessResult> { VideoAuthAccessResult.Success }
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 403) {
                    Single.just(VideoAuthAccessResult.Failed)
                } else if (it is HttpException) {
                    Single.just(VideoAuthAccessResult.Error(it.code().toString()))
                } else {
                    Single.just(VideoAuthAccessResult.Error("Unknown Error"))
                }
            }
    }

    /**
     * Uses the same two-stage handling as getMcc(mediaId): one full-reauthentication retry on 401,
     * then DrmToken.parseError for any HTTP error, while other errors reach the caller.
     */
    fun getDrmToken(mediaId: String, deviceId: String, accountId: String, deviceType: String): Single<DrmToken> {
        return getDrmToken(mediaId, deviceId, accountId, deviceType, false)
            .onErrorResumeNext {
                if (it is HttpException && it.code() == 401) {
                    getDrmToken(mediaId, deviceId, accountId, deviceType, true)
                } else {
                    Single.error(it)
                }
            }
            .onErrorResumeNext {
                if (it is HttpException) {
                    Single.just(DrmToken.parseError(it, gson))
                } else {
                    Single.error(it)
                }
            }
    }

    /**
     * The token is read only after reauthentication emits, so a reauthentication failure becomes
     * this Single's error and getMedia is never called.
     */
    fun getMcc(mediaId: String, attemptReAuth: Boolean): Single<MccResponse> {
        return reAuthenticationProvider
            .reAuthenticate(if (attemptReAuth) {
                ReauthenticationOptions.FullReauthentication
            } else {
                ReauthenticationOptions.NoReauthentication
            })
            .map { it.newAuthenticationStatus.ovpAuthToken }
            .flatMap { theToken ->
                mccApi.getMedia(mediaId, theToken.asBearerToken())
            }
    }

    /**
     * Uses the same token flow as getMcc; parseResponse turns the raw getDrmKey response into a
     * DrmToken together with mediaId.
     */
    fun getDrmToken(
        mediaId: String,
        deviceId: String,
        accountId: String,
        deviceType: String,
        attemptReAuth: Boolean
    ): Single<DrmToken> {
        return reAuthenticationProvider
            .reAuthenticate(if (attemptReAuth) {
                ReauthenticationOptions.FullReauthentication
            } else {
                ReauthenticationOptions.NoReauthentication
            })
            .map { it.newAuthenticationStatus.ovpAuthToken }
            .flatMap { theToken ->
                mccApi.getDrmKey(mediaId, deviceId, accountId, deviceType, theToken.asBearerToken())
            }
            .map { DrmToken.parseResponse(it, mediaId) }
    }
}
