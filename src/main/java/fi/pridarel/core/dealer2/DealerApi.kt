/*
 * Retrofit endpoints for the dealer v2 service: a status read and a checkout post, both passing
 * the API key as a query parameter and emitting one response through a Single.
 */
package fi.pridarel.core.dealer2

import fi.pridarel.core.dealer2.data.CheckoutRequestBody
import fi.pridarel.core.dealer2.data.CheckoutResponse
import fi.pridarel.core.dealer2.data.DealerStatusResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DealerApi {

    /**
     * Retrofit leaves out the Authorization header when bearer is null.
     */
    @GET("api/v2/status/me")
    fun getStatus(
        @Query("apiKey") apiKey: String,
        @Header("Authorization") bearer: String?
    ): Single<DealerStatusResponse>

    @POST("api/v2/checkout")
    fun doCheckout(
        @Query("apiKey") apiKey: String,
        @Header("Authorization") bearer: String?,
        @Body body: CheckoutRequestBody
    ): Single<CheckoutResponse>
}
