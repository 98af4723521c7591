/*
 * Declares a Retrofit GET endpoint that returns the icon list as an RxJava Single.
 */
package fi.pridarel.core.logo

import io.reactivex.Single
import retrofit2.http.GET

interface LogoApi {

    @GET("/api/icons")
    fun getLogos(): Single<LogoResponse>
}
