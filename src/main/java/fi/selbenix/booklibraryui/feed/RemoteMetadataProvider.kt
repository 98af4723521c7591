/*
 * Serves metadata for lists of guids by putting an in-memory LRU cache in front of a backing
 * BookMetadataProvider, and shares in-flight requests. With LOCAL preference, a pending request
 * for an equal guid list is returned as is; otherwise cached entries are taken and only the rest
 * are fetched. NETWORK skips both the reuse and the cache. Fetched items refill the cache, guids
 * the backend reports as not found are published on unavailableGuids, and the result keeps only
 * the guids that were found.
 */
package fi.selbenix.booklibraryui.feed

import android.util.LruCache
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadataProvider
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.PublishSubject

class RemoteMetadataProvider(private val metadataProvider: BookMetadataProvider) :
    MetadataProvider {
    /**
     * Keyed by the exact list, so order and duplicates matter: [a,b] and [b,a] are separate
     * entries.
     */
    private val requests = LinkedHashMap<List<Guid>, Single<Map<Guid, Metadata>>>()
    private val memoryCache = LruCache<Guid, Metadata>(1000)

    private val unavailableGuidsSubject: PublishSubject<Collection<Guid>> = PublishSubject.create()
    override val unavailableGuids: Observable<Collection<Guid>> = unavailableGuidsSubject

    override fun metadata(
        guids: List<Guid>,
        sourcePreference: SourcePreference,
    ): Single<Map<Guid, Metadata>> {
        if (guids.isEmpty()) return Single.just(emptyMap())
        val existingRequest = requests[guids]
        if (existingRequest != null && sourcePreference == SourcePreference.LOCAL) {
            return existingRequest
        }

        val cachedMetadata = if (sourcePreference == SourcePreference.LOCAL) {
            guids.mapNotNull { memoryCache.get(it) }.associateBy { it.guid }
        } else {
            emptyMap()
        }

        // List minus collection drops every occurrence of each cached guid, e.g. [a,b,c] with a
        // cached leaves [b,c].
        val remainingToFetch: List<Guid> = guids - cachedMetadata.keys
        Log.debug { "cached metadata: ${cachedMetadata.keys.size}, remaining to fetch: ${remainingToFetch.size}" }

        val single = metadataProvider.metadata(remainingToFetch, sourcePreference)
            .map {
                it.items.values.forEach { metadata ->
                    memoryCache.put(metadata.guid, metadata)
                }

                val items = cachedMetadata + it.items
                // Fails only when neither the cache nor the backend produced anything and the
                // backend also reported nothing as missing.
                if (items.isEmpty() && it.notFound.isEmpty()) throw Exception("No metadata available anywhere for requested ids")
                if (it.notFound.isNotEmpty()) unavailableGuidsSubject.onNext(it.notFound)
                // Built in the caller's guid order, and guids found nowhere are left out.
                guids.mapNotNull { items[it] }.associateBy { it.guid }
            }.cache()
            .doFinally { requests.remove(guids) }

        requests[guids] = single

        return single
    }
}
