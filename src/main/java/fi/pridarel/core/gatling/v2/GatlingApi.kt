package fi.pridarel.core.gatling.v2

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface GatlingApi {
    /**
     * The media's geo block URL is called as given. A null token leaves the Authorization header
     * out.
     */
    @GET
    fun getGeoBlock(
        @Url url: String,
        @Header("Authorization") bearerToken: String?
    ): Single<ResponseBody>
}
