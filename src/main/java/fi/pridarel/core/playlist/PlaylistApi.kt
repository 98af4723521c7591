/*
 * Retrofit GET on the relative path "playlist", resolved against the client's base URL. Retrofit
 * leaves out any null query value, so limit, distinct and next_token are optional. The converter
 * parses the reply into PlaylistResponse.
 */
package fi.pridarel.core.playlist

import fi.pridarel.core.playlist.data.PlaylistResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PlaylistApi {
  @Headers("Content-Type: application/json")
  @GET("playlist")
  fun getPlaylist(
    @Query("channel") channelList: String,
    @Query("limit") limit: Int?,
    @Query("distinct") distinct: Boolean?,
    @Query("next_token") nextToken: Int?
  ): Single<PlaylistResponse>
}
