/*
 * Retrofit GET of a listing from any full URL the caller gives, with the key sent as the api_key
 * query.
 */
package fi.pridarel.core.gatling.v2

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DynamicGatlingApi {
    @GET
    fun getListing(
        @Url url: String,
        @Query("api_key") apiKey: String
    ): Single<ResponseBody>
}
