/*
 * Supplies parsed composition models by name from three tiers: an in-memory map, a JSON file under
 * compositionDir, and a conditional download from prefixUrl whose etag is stored in
 * SharedPreferences. composition tries the preferred source first and falls back to the other when
 * it yields an empty Optional. A download never returns a model directly; it only rewrites the
 * file, which is then parsed, so every model comes from disk. In-flight Singles are shared per
 * name through requests and networkRequests, and the compositions map is read and written after
 * switching to the UI scheduler.
 */
package fi.selbenix.booklibraryui.feed

import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.Gson
import fi.selbenix.common.Helpers
import fi.selbenix.common.Optional
import fi.selbenix.common.extensions.editAndApply
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.common.rx.onSuccessIfNotDisposed
import fi.selbenix.common.tryCatch
import fi.selbenix.common.unsafeCast
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import java.io.File
import java.net.URL

class CompositionProvider(
    private val compositionDir: File,
    private val prefixUrl: URL,
    private val downloadFactory: UrlDownloadFactory,
    private val downloadQueue: IUrlDownloadQueue,
    private val preferences: SharedPreferences,
    private val networkStateProvider: NetworkStateProvider,
    gson: Gson
) {
    /**
     * A copy of the injected Gson with the recommendations deserializer added; the injected
     * instance keeps its own configuration.
     */
    private val gson: Gson = gson.newBuilder()
        .registerTypeAdapter(RecommendationsRequests::class.java, RecommendationsDeserializer())
        .create()
    /**
     * Reused only for LOCAL calls; a NETWORK call always builds a new pipeline and overwrites the
     * entry.
     */
    private val requests = mutableMapOf<String, Single<CompositionModel>>()
    private val networkRequests = mutableMapOf<String, Single<Optional<CompositionModel>>>()
    /**
     * Filled only by readComposition, and only when keepInMemory is true.
     */
    private val compositions = mutableMapOf<String, CompositionModel>()

    fun categoriesComposition(): Single<CompositionModel> = composition(CATEGORIES_COMPOSITION_PATH)

    /**
     * Nothing runs until subscription; cache() then makes concurrent LOCAL callers for the same
     * name share one load and one result.
     */
    fun composition(name: String, sourcePreference: SourcePreference = SourcePreference.LOCAL, keepInMemory: Boolean = true): Single<CompositionModel> {
        val request = requests[name]
        if (request != null && sourcePreference == SourcePreference.LOCAL) {
            return request
        }

        return Single
            .just(name)
            .flatMap {
                when (sourcePreference) {
                    SourcePreference.LOCAL -> localComposition(name = it, keepInMemory = keepInMemory)
                    SourcePreference.NETWORK -> remoteComposition(name = it, keepInMemory = keepInMemory)
                }
            }
            // Fall back to the other source when the preferred one has no composition.
            .flatMap {
                // Example: LOCAL with nothing in memory or on disk goes to the network; if the
                // device is offline that also yields an empty Optional and the Single fails with
                // "could not get composition".
                it.value?.let { Single.just(it) }
                    ?: when (sourcePreference) {
                        SourcePreference.LOCAL -> remoteComposition(name = name, keepInMemory = keepInMemory)
                        SourcePreference.NETWORK -> localComposition(name = name, keepInMemory = keepInMemory)
                    }.map { it.value ?: throw Exception("could not get composition") }
            }
            // Deliver results on the UI thread.
            .observeOn(UiScheduler.scheduler)
            .cache()
            .doFinally { requests.remove(name) }
            .also { requests[name] = it }
    }

    /**
     * Forces a network attempt for every name without filling the memory cache; if any single
     * fails, zip fails the whole result.
     */
    fun fetchCompositions(compositionNames: Collection<String>): Single<out Collection<CompositionModel>> {
        val compositionSingles = compositionNames.map {
            composition(name = it, sourcePreference = SourcePreference.NETWORK, keepInMemory = false)
        }

        return Single
            .zip(compositionSingles) { compositions ->
                compositions.map { it.unsafeCast<CompositionModel>() }
            }
            // Deliver results on the UI thread.
            .observeOn(UiScheduler.scheduler)
    }

    /**
     * Without a stored etag, the next download of this name is unconditional.
     */
    fun clearEtag(compositionName: String) {
        preferences.editAndApply { remove(preferencesKey(compositionName)) }
    }

    /**
     * Memory first, then the file on disk; it never touches the network.
     */
    internal fun localComposition(name: String, keepInMemory: Boolean): Single<Optional<CompositionModel>> {
        return Single
            .just(name)
            // Read the memory cache on the UI thread.
            .observeOn(UiScheduler.scheduler)
            .map { Optional(compositions[it]) }
            .observeOn(Schedulers.io())
            .flatMap { compositionModel ->
                if (compositionModel.value != null) Single.just(compositionModel)
                else readComposition(name, keepInMemory)
            }
    }

    internal fun remoteComposition(name: String, keepInMemory: Boolean): Single<Optional<CompositionModel>> {
        val request = networkRequests[name]
        if (request != null) return request

        // Offline returns an empty Optional without registering a request, so the fallback in
        // composition decides what happens next.
        if (!networkStateProvider.isInternetConnectionAvailable()) {
            return Single.just(Optional(null))
        }

        return createDownload(name = name)
            .flatMap { result ->
                if (result != EtagDownload.Result.FAILED) readComposition(compositionName = name, keepInMemory = keepInMemory)
                else Single.just(Optional(null))
            }
            .cache()
            .doFinally { networkRequests.remove(name) }
            .also { networkRequests[name] = it }
    }

    private fun readComposition(compositionName: String, keepInMemory: Boolean): Single<Optional<CompositionModel>> {
        return Single
            .just(compositionName)
            .observeOn(Schedulers.io())
            .map { Optional(readCompositionFromDisk(it)) }
            // Update the memory cache on the UI thread.
            .observeOn(UiScheduler.scheduler)
            .map {
                // With keepInMemory false the model is returned but the cache keeps its previous
                // entry, if any.
                if (keepInMemory) {
                    return@map it.apply {
                        value?.let { model -> compositions[compositionName] = model }
                    }
                }
                it
            }
    }

    private fun readCompositionFromDisk(compositionName: String): CompositionModel? {
        // A missing or unreadable file gives null, as does a parse that tryCatch turns into null.
        val compositionString = Helpers.loadStringFromDisk(compositionFile(compositionName)) ?: return null
        return tryCatch { gson.fromJson(compositionString, CompositionFeed::class.java) }?.data
    }

    private fun createDownload(name: String): Single<EtagDownload.Result> {
        return Single.create { emitter ->
            val tempFile = compositionFile(name, withTemporaryExtension = true)
            val finalFile = compositionFile(name)

            val preferences = preferences
            val downloadQueue = downloadQueue
            val download: URLDownload = downloadFactory.downloadToFile(compositionUrl(name), tempFile)
            val etagDownloader = EtagDownload(download, downloadQueue)

            etagDownloader.download(object : EtagDownload.Delegate {
                override var etag: String?
                    get() {
                        // The etag is offered only while the final file exists, so a deleted file
                        // forces a full download instead of an unchanged response with nothing to
                        // read.
                        return if (finalFile.exists()) {
                            preferences.getString(preferencesKey(name), null)
                        } else {
                            null
                        }
                    }
                    set(value) {
                        preferences.editAndApply { putString(preferencesKey(name), value) }
                    }

                override fun onDownloadCompleted(download: URLDownload, result: EtagDownload.Result) {
                    var finalResult = result
                    if (finalResult == EtagDownload.Result.SUCCESS) {
                        // If the rename fails, the etag is forgotten so the next attempt is
                        // unconditional, and the caller sees FAILED.
                        if (!tempFile.renameTo(finalFile)) {
                            preferences.editAndApply { remove(preferencesKey(name)) }
                            finalResult = EtagDownload.Result.FAILED
                        }
                    }
                    emitter.onSuccessIfNotDisposed(finalResult)
                }
            })
        }
    }

    /**
     * Example: a prefix whose path ends in "feeds" and the name "_categories" give a path ending
     * in "feeds/_categories.json".
     */
    private fun compositionUrl(name: String) = URL(
        Uri.parse(prefixUrl.toString())
            .buildUpon()
            .appendPath("$name.json")
            .build()
            .toString()
    )

    /**
     * Example: "_categories" maps to "_categories.json", or to "_categories.json.temp" while
     * downloading.
     */
    private fun compositionFile(name: String, withTemporaryExtension: Boolean = false) =
        File(compositionDir, "$name.json${if (withTemporaryExtension) ".temp" else ""}")

    /**
     * Example: "_categories" gives the key "composition_store_etag _categories".
     */
    internal fun preferencesKey(compositionName: String) = "$PREFERENCES_KEY $compositionName"
}

private const val CATEGORIES_COMPOSITION_PATH = "_categories"
private const val PREFERENCES_KEY = "composition_store_etag"
