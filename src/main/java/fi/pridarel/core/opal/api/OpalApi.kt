/*
 * Declares Retrofit GET endpoints for channels, audio streams, books, book categories, podcasts,
 * podcast episodes and videos, each returning an RxJava Single of OpalResponse around the matching
 * domain type. Filtered calls put their values into bracketed filter[...] and page[limit] query
 * keys, while every WithUrl variant takes a ready address through @Url and adds only the apiKey.
 * All methods send apiKey as a query parameter, and getVideos sends 100 as page[limit] when a
 * caller omits pageSize.
 */
package fi.pridarel.core.opal.api

import fi.pridarel.core.opal.domain.OpalAudioStream
import fi.pridarel.core.opal.domain.OpalBook
import fi.pridarel.core.opal.domain.OpalCategory
import fi.pridarel.core.opal.domain.OpalChannel
import fi.pridarel.core.opal.domain.OpalPodcast
import fi.pridarel.core.opal.domain.OpalPodcastEpisode
import fi.pridarel.core.opal.domain.OpalResponse
import fi.pridarel.core.opal.domain.OpalVideo

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface OpalApi {

    /**
     * ids reaches filter[id:in] as one string, so any joining of several ids has to happen in the
     * caller.
     */
    @GET("v1/channels")
    fun getChannels(
        @Query("filter[id:in]") ids: String,
        @Query("filter[channel_type:is]") channelType: String,
        @Query("page[limit]") pageSize: Int,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalChannel>>

    @GET
    fun getChannelsWithUrl(
        @Url url: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalChannel>>

    @GET("v1/audio-streams")
    fun getAudioStreams(
        @Query("filter[id:in]") ids: String,
        @Query("page[limit]") pageSize: Int,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalAudioStream>>

    @GET
    fun getAudioStreamsWithUrl(
        @Url url: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalAudioStream>>

    // Books

    @GET("v1/books?sort=display_name")
    fun getBooks(
        @Query("filter[categories:in]") category: String,
        @Query("filter[id:in]") guids: String,
        @Query("filter[url_alias:is]") urlAlias: String,
        @Query("page[limit]") pageSize: Int,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalBook>>

    @GET
    fun getBooksWithUrl(
        @Url url: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalBook>>

    /**
     * Book categories can only be reached through a supplied URL, since no fixed-path variant is
     * declared.
     */
    @GET
    fun getBookCategoriesWithUrl(
        @Url url: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalCategory>>

    // Podcasts

    @GET("v1/podcasts")
    fun getPodcasts(
        @Query("filter[id:in]") ids: String?,
        @Query("filter[url_alias:is]") urlAlias: String?,
        @Query("page[limit]") pageSize: Int,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalPodcast>>

    /**
     * getPodcasts takes nullable ids and urlAlias, and Retrofit leaves a null query value out of
     * the request, so either filter can be skipped.
     */
    @GET
    fun getPodcastsWithUrl(
        @Url url: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalPodcast>>

    /**
     * orderDirection is sent verbatim as the sort value, and podcastSeriesId filters the episodes
     * by podcast_id.
     */
    @GET("v1/podcast-episodes")
    fun getPodcastSeriesEpisodes(
        @Query("filter[podcast_id:in]") podcastSeriesId: String,
        @Query("page[limit]") pageSize: Int,
        @Query("sort") orderDirection: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalPodcastEpisode>>

    @GET("v1/podcast-episodes")
    fun getPodcastEpisodes(
        @Query("filter[id:in]") ids: String,
        @Query("page[limit]") pageSize: Int,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalPodcastEpisode>>

    @GET
    fun getPodcastEpisodesWithUrl(
        @Url url: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalPodcastEpisode>>

    // Videos

    @GET("v1/videos")
    fun getVideos(
        @QueryMap params: Map<String, String>,
        @Query("page[limit]") pageSize: Int = 100,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalVideo>>

    @GET
    fun getVideosWithUrl(
        @Url url: String,
        @Query("apiKey") apiKey: String
    ): Single<OpalResponse<OpalVideo>>

}
