/*
 * Fronts one MetadataProvider that is picked once, at construction: a content-feed provider when a
 * LibraryContentFeedHolder is given, otherwise a remote provider wrapping the
 * BookMetadataProvider. The batch lookups return Singles built from the chosen provider's
 * guid-to-metadata map. The synchronous single-guid lookups, itemMetadata(guid) and albumTrack,
 * work only with the content-feed provider and throw IllegalStateException otherwise.
 */
package fi.selbenix.booklibraryui.feed

import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadataProvider
import fi.selbenix.common.Guid
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single

class AppContentProvider(contentFeedHolder: LibraryContentFeedHolder? = null, remoteMetadataProvider: BookMetadataProvider? = null) {
    /**
     * If both arguments are given, the feed holder wins; if neither is given, construction throws
     * IllegalArgumentException.
     */
    private val metadataProvider: MetadataProvider = if (contentFeedHolder != null) {
        ContentFeedMetadataProvider(contentFeedHolder)
    } else {
        RemoteMetadataProvider(
            remoteMetadataProvider
                ?: throw IllegalArgumentException("a valid metadata provider must be provided")
        )
    }

    val unavailableGuids: Observable<Collection<Guid>> = metadataProvider.unavailableGuids

    /**
     * Drops the guid keys and keeps only the map's values, in the map's iteration order.
     */
    fun itemMetadata(guids: List<Guid>, sourcePreference: SourcePreference = SourcePreference.LOCAL): Single<List<Metadata>> {
        return metadataProvider.metadata(
            guids,
            sourcePreference
        ).map { it.values.toList() }
    }

    fun itemMetadataMap(guids: List<Guid>, sourcePreference: SourcePreference = SourcePreference.LOCAL): Single<Map<Guid, Metadata>> {
        return metadataProvider.metadata(
            guids,
            sourcePreference
        )
    }

    fun itemMetadata(guid: Guid): Metadata? {
        val metadataProvider = this.metadataProvider
        if (metadataProvider !is ContentFeedMetadataProvider) {
            throw IllegalStateException("Content feed metadata provider not enabled")
        }
        return metadataProvider.metadata(guid)
    }

    fun albumTrack(guid: Guid): AlbumTrack? {
        val metadataProvider = this.metadataProvider
        if (metadataProvider !is ContentFeedMetadataProvider) {
            throw IllegalStateException("Content feed metadata provider not enabled")
        }
        return metadataProvider.albumTrack(guid)
    }

}
