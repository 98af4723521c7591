/*
 * Retrofit history endpoints that send the given token unchanged in the Authorization header and
 * pick the collection with the type path segment. getHistory pages results with offset and limit
 * and can filter by id, finished state and series. track, finish and hide post a HistoryItemBody
 * for a single id, and delete removes by optional id and consumer service. Every call returns an
 * Observable of HistoryResponse.
 */
package fi.pridarel.core.history

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApiV2 {
    @GET("v2/{type}")
    fun getHistory(
        @Header("Authorization") authApiToken: String,
        @Path("type") type: String,
        @Query("consumerService") consumerService: String,
        @Query("id") id: String?,
        @Query("finished") finished: Boolean?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("seriesId") seriesId: String?,
        @Query("sortBy") sortBy: String,
        @Query("showHidden") showHidden: Boolean
    ): Observable<HistoryResponse>

    @POST("v2/{type}/{id}/track")
    fun track(
        @Header("Authorization") authApiToken: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Body requestBody: HistoryItemBody
    ): Observable<HistoryResponse>

    @POST("v2/{type}/{id}/finish")
    fun finish(
        @Header("Authorization") authApiToken: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Body requestBody: HistoryItemBody
    ): Observable<HistoryResponse>

    @DELETE("v2/{type}")
    fun delete(
        @Header("Authorization") authApiToken: String,
        @Path("type") type: String,
        @Query("id") id: String?,
        @Query("consumerService") consumerService: String?
    ): Observable<HistoryResponse>

    @POST("v2/{type}/{id}/hide")
    fun hide(
        @Header("Authorization") authApiToken: String,
        @Path("type") type: String,
        @Path("id") id: String,
        @Body requestBody: HistoryItemBody
    ): Observable<HistoryResponse>
}
