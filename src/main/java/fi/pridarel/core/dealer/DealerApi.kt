/*
 * Retrofit call that fetches checkout products, sending the API key as a query parameter and the
 * Authorization header exactly as given; it emits one ProductsQueryResponse.
 */
package fi.pridarel.core.dealer

import fi.pridarel.core.dealer.data.ProductsQueryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface DealerApi {
    @GET("api/v1/checkout/products")
    @Headers("Content-Type: application/json")
    fun getProducts(
        @Query("apiKey") apiKey: String,
        @Header("Authorization") bearerToken: String
    ): Single<ProductsQueryResponse>
}
