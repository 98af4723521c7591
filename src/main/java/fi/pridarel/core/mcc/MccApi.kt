/*
 * Retrofit paths are relative to the client's base URL; each Single emits the parsed body once or
 * fails.
 */
package fi.pridarel.core.mcc

import com.google.gson.JsonElement
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The media configuration API: a media's playback configuration and its DRM playback key.
 */
interface MccApi {
    /**
     * mediaId is URL-encoded into the path; the token is always sent.
     */
    @GET("v1/media/{mediaId}")
    fun getMedia(
        @Path("mediaId") mediaId: String,
        @Header("Authorization") bearerToken: String
    ): Single<MccResponse>

    /**
     * All four query and header values are required; the body comes back unparsed as a
     * JsonElement.
     */
    @GET("v1/media/{mediaId}/drm")
    fun getDrmKey(
        @Path("mediaId") mediaId: String,
        @Query("deviceId") deviceId: String,
        @Query("accountId") accountId: String,
        @Query("deviceType") deviceType: String,
        @Header("Authorization") bearerToken: String
    ): Single<JsonElement>
}
