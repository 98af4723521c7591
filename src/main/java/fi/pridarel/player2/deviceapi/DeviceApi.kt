/*
 * Retrofit endpoints for device tokens, each returning one DeviceTokenResponse as an RxJava
 * Single.
 */
package fi.pridarel.player2.deviceapi

import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceApi {

    /**
     * Sends authToken as the Authorization header, with content and device identity as query
     * parameters.
     */
    @POST("v1/token")
    fun registerDeviceToken(@Header("Authorization") authToken: String,
                            @Query("contentId") contentId: String,
                            @Query("deviceId") deviceId: String,
                            @Query("deviceName") deviceName: String
    ): Single<DeviceTokenResponse>


    /**
     * Here the device token itself goes in the Authorization header.
     */
    @POST("v1/refresh")
    fun refreshDeviceToken(@Header("Authorization") deviceToken: String): Single<DeviceTokenResponse>

}
