/*
 * Retrofit endpoints, relative to the base URL, for page components, navigation menus and the app
 * version policy; each call sends the client name as the clients query.
 */
package fi.pridarel.core.gatling.v2

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.Apps

interface StructureApi {
    /**
     * forceLogin asks for the components of the fixed page_id 16000 and adds only the clients
     * query.
     */
    @GET("components/v2/?page_id=16000")
    fun forceLogin(
        @Query("clients") client: String
    ): Single<ResponseBody>

    @GET("components/v2/")
    fun getComponents(
        @Query("clients") client: String,
        @Query("page_id") pageId: Int,
        @Query("finalize_urls_env") finalizeUrls: String
    ): Single<ResponseBody>

    @GET("navigation/")
    fun getMenuItems(
        @Query("clients") client: String,
        @Query("menu_name") menuName: String
    ): Single<ResponseBody>

    @GET("apps/v1/")
    fun getAppVersionPolicy(
        @Query("clients") client: String
    ): Single<Apps>

    @GET("apps/v1/")
    suspend fun getAppVersionPolicySuspend(
        @Query("clients") client: String
    ): Apps
}
