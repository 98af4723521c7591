/*
 * Module-internal singleton holding one ProviderSingleWrapper for each audiobook dependency: the
 * cache data source factory, media items, tokens, offline licenses, DRM sessions, cover images and
 * the playing notification. Every user of this object reads the same shared slots.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.android.exoplayer2.upstream.DataSource
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.shared.TokenProvider

internal object Provider {
    val cacheDataSourceFactory = ProviderSingleWrapper<DataSource.Factory>()
    val mediaItemProvider = ProviderSingleWrapper<MediaItemProvider>()
    val tokenProvider = ProviderSingleWrapper<TokenProvider>()
    val offlineLicenseStore = ProviderSingleWrapper<OfflineLicenseStore>()
    val drmSessionManagerFactory = ProviderSingleWrapper<DrmSessionManagerFactory>()
    val coverImageStore = ProviderSingleWrapper<CoverImageStore>()
    val playingNotificationBuilder = ProviderSingleWrapper<PlayingNotificationBuilder>()
}
