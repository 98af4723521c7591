/*
 * Builds the related-items view model for a book by mixing named book lists with recommendation
 * groups, which are fetched over the network or read from a per-book disk cache. process picks the
 * source: DISK reads the cache, while NETWORK loads stored etags, fetches, writes successful
 * results and then rereads the cache. Both paths hop to mainExecutor before building the model,
 * and disk work runs on backgroundExecutor. Each book owns a directory under cacheDir holding one
 * recommendations file and one etag file per request-body hash, and removeCachedItems deletes that
 * directory.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.feed.CompositionMember
import fi.selbenix.booklibraryui.feed.RecommendationsDeserializer
import fi.selbenix.booklibraryui.feed.RecommendationsRequests
import fi.selbenix.booklibraryui.metadata.Related
import fi.selbenix.booklibraryui.metadata.RelatedBookList
import fi.selbenix.booklibraryui.recommendations.CompositionRecommendationsFetch
import fi.selbenix.booklibraryui.recommendations.Recommendations
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers

import java.io.File
import java.util.concurrent.Executor

class RelatedItemsProcessor(
    private val recommendationsFetch: CompositionRecommendationsFetch,
    private val contentProvider: AppContentProvider,
    private val cacheDir: File,
    private val mainExecutor: Executor,
    private val backgroundExecutor: Executor,
) {

    /**
     * One Gson instance, derived from the shared default with an extra adapter for
     * RecommendationsRequests, serves both writing and reading the cache files.
     */
    private val gson = GsonProvider.defaultGson.newBuilder()
        .registerTypeAdapter(RecommendationsRequests::class.java, RecommendationsDeserializer())
        .create()

    fun process(
        bookGuid: Guid,
        related: Related?,
        recommendationsSource: RecommendationsSource,
    ): Single<RelatedViewModel> {
        val bookLists = related?.bookLists
        val members = related?.members

        // Without members there is nothing to lay out, so both null and empty fail immediately
        // rather than producing an empty model.
        if (members == null || members.isEmpty()) {
            return Single.error(Exception("cannot create view model"))
        }

        return when (recommendationsSource) {
            RecommendationsSource.DISK -> {
                loadCachedRecommendations(bookGuid, members)
                    .observeOn(Schedulers.from(mainExecutor))
                    .flatMap { createViewModel(members, bookLists, it) }
            }

            RecommendationsSource.NETWORK -> {
                fetchAndSaveRecommendations(bookGuid, members)
                    .observeOn(Schedulers.from(mainExecutor))
                    .materialize()
                    .flatMap {
                        if (it.error != null) {
                            Log.error(it.error)
                        }
                        createViewModel(members, bookLists, it.value)
                    }
            }
        }
    }

    fun removeCachedItems(guids: Collection<Guid>) {
        // Deletion runs asynchronously and nothing signals completion, so a later read for the
        // same guid may still see files.
        backgroundExecutor.execute {
            guids.forEach {
                Helpers.deleteDirectory(bookDir(it))
            }
        }
    }

    private fun createViewModel(
        members: List<CompositionMember>,
        bookLists: Map<String, RelatedBookList>?,
        recommendations: Map<CompositionMember, List<Recommendations>>? = null,
    ): Single<RelatedViewModel> {
        return Single.just(members)
            .map { m ->
                val items: MutableList<Pair<String, List<Guid>>> = mutableListOf()
                for (member in m) {
                    items += when {
                        // Case order matters: a non-horizontal member without recommendations
                        // yields nothing, any member with recommendations uses the fetched groups,
                        // and only a horizontal member without recommendations falls through to
                        // its named book list.
                        member.style != CompositionMember.Style.HORIZONTAL && !member.hasRecommendations -> {
                            listOf()
                        }

                        member.hasRecommendations -> {
                            // One member can contribute several rows, one per Recommendations
                            // title; a member missing from the map contributes none.
                            recommendations?.get(member)?.map { r ->
                                Pair(r.title, r.recommendations)
                            } ?: listOf()
                        }

                        else -> {
                            val name = member.bookListName
                            if (name == null) {
                                listOf()
                            } else {
                                // Example: a horizontal member with bookListName "x" and
                                // bookLists["x"] present adds exactly one pair of its displayName
                                // and books; an unknown name adds nothing.
                                bookLists?.get(name)?.let { list -> listOf(Pair(list.displayName, list.books)) } ?: listOf()
                            }
                        }
                    }
                }
                items
            }
            .flatMap {
                if (it.isNotEmpty()) {
                    val items = it.map { (t, b) ->
                        item(t, b)
                    }
                    // zip keeps the rows in member order, and one failing metadata lookup fails
                    // the whole model.
                    Single.zip(items) { itemObjects ->
                        itemObjects.map { t -> t as RelatedViewModel.Item }
                    }
                } else {
                    Single.just(listOf())
                }
            }
            .map { i ->
                // hide fail-to-load items
                RelatedViewModel(i.filter { item -> item.books.isNotEmpty() })
            }
    }

    /**
     * Loads metadata for one row's guids, keeping the row title.
     */
    private fun item(
        title: String,
        bookGuids: List<Guid>,
    ): Single<RelatedViewModel.Item> {
        // Starting from Unit defers the itemMetadata call until the Single is subscribed.
        return Single.just(Unit)
            .flatMap { contentProvider.itemMetadata(bookGuids) }
            .map { books -> RelatedViewModel.Item(title, books) }
    }

    private fun fetchAndSaveRecommendations(
        bookGuid: Guid,
        members: List<CompositionMember>,
    ): Single<Map<CompositionMember, List<Recommendations>>> {
        // Only members with recommendations are requested, cached or given etags.
        val requestMembers = members.filter { it.hasRecommendations }
        return loadEtags(bookGuid, requestMembers)
            .observeOn(Schedulers.from(mainExecutor))
            .flatMap {
                recommendationsFetch.fetchRecommendations(requestMembers, it)
            }
            .observeOn(Schedulers.from(backgroundExecutor))
            .map { r ->
                r.forEach {
                    val member = it.key
                    val result = it.value
                    // A member without request data is skipped, so nothing is written for it.
                    val requests = member.recommendations ?: return@forEach
                    // Only a SUCCESS result replaces the cache; any other outcome keeps the file
                    // already on disk.
                    if (result.etagResult == EtagDownload.Result.SUCCESS) {
                        try {
                            val json = gson.toJson(CachedRecommendations(result.recommendations))
                            Helpers.saveStringToDisk(recommendationsFile(bookGuid, requests), json)

                            val etagFile = recommendationsEtagFile(bookGuid, requests)
                            // With no new etag the old etag file is removed, so the next fetch
                            // does not send a value that no longer matches the cached body.
                            result.etag?.let { etag ->
                                Helpers.saveStringToDisk(etagFile, etag)
                            } ?: etagFile.delete()
                        } catch (e: Exception) {
                            Log.warn(e)
                        }
                    }
                }
                // This mapped value is dropped: the result is reread from disk, so members whose
                // fetch did not succeed still get their earlier cached data.
                r.mapValues { it.value.recommendations }
            }
            .flatMap {
                loadCachedRecommendations(bookGuid, requestMembers)
            }
    }

    /**
     * Reads each member's stored etag; members without an etag file or with a blank one are left
     * out of the map.
     */
    private fun loadEtags(bookGuid: Guid, requestMembers: List<CompositionMember>): Single<Map<CompositionMember, String>> {
        return Single.just(requestMembers)
            .observeOn(Schedulers.from(backgroundExecutor))
            .map { r ->
                r.associateWith { member ->
                    val requests = member.recommendations ?: return@associateWith ""
                    val storedEtag = Helpers.loadStringFromDisk(recommendationsEtagFile(bookGuid, requests))
                    storedEtag ?: ""
                }.filter { it.value.isNotBlank() }
            }
    }

    /**
     * Reads and parses each member's cache file; a missing file, unreadable JSON or an empty list
     * leaves that member out of the result.
     */
    private fun loadCachedRecommendations(
        bookGuid: Guid,
        members: List<CompositionMember>,
    ): Single<Map<CompositionMember, List<Recommendations>>> {
        return Single.just(members)
            .observeOn(Schedulers.from(backgroundExecutor))
            .map { m ->
                m.filter { it.hasRecommendations }
                    .associateWith { member ->
                        val requests = member.recommendations ?: return@associateWith listOf()
                        val data = Helpers.loadStringFromDisk(recommendationsFile(bookGuid, requests))
                            ?: return@associateWith listOf()
                        try {
                            gson.fromJson(data, CachedRecommendations::class.java).recommendations
                        } catch (e: Exception) {
                            Log.warn(e)
                            listOf()
                        }
                    }
                    .filter { it.value.isNotEmpty() }
            }
    }

    /**
     * Hashing the request body gives each distinct request set for a book its own file.
     */
    private fun recommendationsFile(guid: Guid, requests: RecommendationsRequests): File {
        return File(bookDir(guid), "rec-${Helpers.sha256Hash(requests.body)}")
    }

    private fun recommendationsEtagFile(guid: Guid, requests: RecommendationsRequests): File {
        return File(bookDir(guid), "rec-etag-${Helpers.sha256Hash(requests.body)}")
    }

    private fun bookDir(guid: Guid): File {
        return File(cacheDir, guid.toString())
    }

    /**
     * The cache directory is created asynchronously on the background executor.
     */
    init {
        backgroundExecutor.execute {
            cacheDir.mkdirs()
        }
    }
}
