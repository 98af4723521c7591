/*
 * Retrofit endpoints for fetching logger and targeting config and for sending analytics. Every
 * call takes its full address through @Url, and the two config getters default to fixed config
 * URLs. Responses come back as raw ResponseBody for callers to parse. The GETs emit once through
 * Single, and the POSTs use Observable.
 */
package fi.pridarel.core.player.analytics

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface AnalyticsApi {
    @GET
    fun getLoggerIni(
            @Url url: String = "https://config.example/logger/logger-ini.json")
    : Single<ResponseBody>

    @GET
    fun getTargetIni(
            @Url url: String = "https://config.example/target/target-ini.json")
    : Single<ResponseBody>

    @GET
    fun makeAnalyticsRequest(
            @Url url: String)
    : Single<ResponseBody>

    @POST
    fun sendRacRichieAnalytics(
            @Url url: String,
            @Body body: JsonObject)
    : Observable<ResponseBody>

    @POST
    fun sendRacSuplaAnalytics(
            @Url url: String,
            @Body body: JsonObject)
    : Observable<ResponseBody>
}
