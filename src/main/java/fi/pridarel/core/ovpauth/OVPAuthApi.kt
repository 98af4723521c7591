/*
 * Declares the Retrofit interface for the token and single sign-on calls. Each path starts with a
 * slash, so Retrofit resolves it from the host root of the base URL rather than appending it to
 * the base path. The token call exists both as an Rx Single and as a suspend function with the
 * same parameters, and refresh and the SSO code exchange likewise mix the two styles.
 */
package fi.pridarel.core.ovpauth

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OVPAuthApi {
    @POST("/v2/token")
    fun getOVPAuthToken(
        @Query("apiKey") apiKey: String,
        @Query("consumerService") consumerService: String,
        @Header("authorization") authorization: String
    ): Single<OVPAuthToken>

    @POST("/v2/token")
    suspend fun getOVPAuthTokenSuspend(
        @Query("apiKey") apiKey: String,
        @Query("consumerService") consumerService: String,
        @Header("authorization") authorization: String
    ): OVPAuthToken

    @POST("/v2/token/refresh")
    fun refreshOVPAuthToken(
        @Query("apiKey") apiKey: String,
        @Query("consumerService") consumerService: String,
        @Header("authorization") authorization: String
    ): Single<OVPAuthToken>

    /**
     * Returns Response<Unit> so callers read the status and headers instead of a parsed body;
     * logout calls the same path as init with type "logout".
     */
    @GET("/v2/sso/init/{type}")
    suspend fun init(
        @Path("type") type: String,
        @Query("apiKey") apiKey: String,
        @Query("client") client: String,
        @Query("widget") widget: Boolean,
        @Query("layouts") layouts: String,
        @Query("socialAuthMode") socialAuthMode: String
    ): Response<Unit>

    @GET("/v2/sso/init/logout")
    suspend fun logout(
        @Query("apiKey") apiKey: String,
        @Query("client") client: String,
        @Query("widget") widget: Boolean,
        @Query("layouts") layouts: String,
        @Query("socialAuthMode") socialAuthMode: String
    ): Response<Unit>

    /**
     * Exchanges the code and state from the SSO flow for access and refresh tokens.
     */
    @GET("/v2/sso/token")
    suspend fun getFenravoTokens(
        @Query("apiKey") apiKey: String,
        @Query("client") client: String,
        @Query("code") code: String,
        @Query("state") state: String
    ): TokenResponse

    /**
     * Returns an Rx Single, whereas getFenravoTokens suspends.
     */
    @GET("/v2/sso/refresh")
    fun refreshFenravoToken(
        @Query("apiKey") apiKey: String,
        @Query("client") client: String,
        @Query("refreshToken") refreshToken: String
    ): Single<TokenResponse>
}
