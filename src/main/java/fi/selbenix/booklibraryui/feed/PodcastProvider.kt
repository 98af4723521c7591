/*
 * Serves podcast metadata for each Guid as an observable current value, taken first from a JSON
 * file on disk and then refreshed by an ETag-based download. podcast() creates or reuses a
 * BehaviorSubject for the guid, emits the disk copy if the subject has no value yet, then calls
 * remotePodcast, which shares one in-flight download per guid. A successful download is written to
 * a temp file, renamed over the final file and read back from disk. The ETag in SharedPreferences
 * is only offered while the final file exists, and it is cleared whenever that file is missing,
 * cannot be parsed or the rename fails. If neither source yields a podcast, the subject is errored
 * and dropped from the map.
 */
package fi.selbenix.booklibraryui.feed

import android.content.SharedPreferences
import android.net.Uri
import com.google.gson.Gson
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.tryCatch
import fi.selbenix.common.extensions.editAndApply
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.common.rx.onSuccessIfNotDisposed
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import fi.selbenix.rxjava.subjects.BehaviorSubject
import java.io.File
import java.net.URL
import java.util.concurrent.Executor

internal class PodcastProvider(
    private val podcastMetadataDir: File,
    private val prefixUrl: URL,
    private val downloadFactory: UrlDownloadFactory,
    private val downloadQueue: IUrlDownloadQueue,
    private val preferences: SharedPreferences,
    private val networkStateProvider: NetworkStateProvider,
    private val gson: Gson,
    mainExecutor: Executor
) {
    private val mainScheduler = Schedulers.from(mainExecutor)
    /**
     * Subjects are shared per guid, so every caller sees the last emitted podcast; an entry is
     * removed only when invalidateSubjectIfNeeded errors it.
     */
    private val podcasts = mutableMapOf<Guid, BehaviorSubject<Podcast>>()
    /**
     * Cached download requests keyed by guid, so a second call for the same guid while a download
     * is running joins it instead of starting another.
     */
    private val networkRequests = mutableMapOf<Guid, Single<Optional<Podcast>>>()

    fun podcast(guid: Guid): CurrentValueObservable<Podcast> {
        val subject = podcasts.getOrPut(guid) { BehaviorSubject.create() }

        // The disk read is skipped once the subject has a value, so a repeat call for the same
        // guid goes straight to the remote refresh.
        val single = Single
            .just(Unit)
            .flatMap { if (!subject.hasValue()) readPodcast(guid) else Single.just(Optional.empty()) }
            .observeOn(mainScheduler)
            .map {
                it.value?.also { podcast -> subject.onNext(podcast) }
                Unit
            }
            .flatMap { remotePodcast(guid) }
            .observeOn(mainScheduler)

        // A present remote result replaces the value. An empty result (offline, not successful, or
        // unreadable) keeps any existing value, or fails the subject if it has none.
        single.subscribeBy(
            onError = {
                invalidateSubjectIfNeeded(subject, guid)
            },
            onSuccess = {
                if (it.value != null) {
                    subject.onNext(it.value!!)
                    return@subscribeBy
                }
                invalidateSubjectIfNeeded(subject, guid)
            }
        )
        return CurrentValueObservable(subject)
    }

    private fun invalidateSubjectIfNeeded(subject: BehaviorSubject<Podcast>, guid: Guid) {
        // Only a subject with neither a value nor an error is failed, so a podcast already emitted
        // survives a failed refresh.
        if (!subject.hasValue() && !subject.hasThrowable()) {
            subject.onError(Exception("Podcast not found"))
            // The identity check removes the entry only if the map still holds this exact subject.
            if (podcasts[guid] === subject) podcasts.remove(guid)
        }
    }

    private fun remotePodcast(
        forGuid: Guid
    ): Single<Optional<Podcast>> {
        if (networkRequests[forGuid] != null) {
            return networkRequests[forGuid]!!
        }

        // When offline, an empty result is returned and nothing is stored in networkRequests.
        if (!networkStateProvider.isInternetConnectionAvailable) {
            return Single.just(Optional.empty())
        }

        val remoteRequest = createDownload(forGuid)
            .flatMap { result ->
                if (result == EtagDownload.Result.SUCCESS) {
                    readPodcast(forGuid)
                } else {
                    Single.just(Optional.empty())
                }
            }.cache().doFinally {
                networkRequests.remove(forGuid)
            }

        networkRequests[forGuid] = remoteRequest
        return remoteRequest
    }

    private fun readPodcast(forGuid: Guid): Single<Optional<Podcast>> {
        return Single.just(forGuid)
            .observeOn(Schedulers.io())
            .map { guid -> Optional(readPodcastFromDisk(guid)) }
            .observeOn(mainScheduler)
    }

    private fun readPodcastFromDisk(forGuid: Guid): Podcast? {
        val content = Helpers.loadStringFromDisk(podcastFile(forGuid))
        // No file means no cached data, so the ETag is dropped; keeping it could make the next
        // download skip fetching data that no longer exists locally.
        if (content == null) {
            preferences.editAndApply { remove(preferencesEtagKey(forGuid)) }
            return null
        }

        val response = tryCatch { gson.fromJson(content, PodcastResponse::class.java) }
        // When no response is parsed, both the unreadable file and its ETag are removed, so the
        // next download fetches the full file.
        if (response == null) {
            Log.warn { "Deleting podcast metadata from disk since it could not be read." }
            podcastFile(forGuid).delete()
            preferences.editAndApply { remove(preferencesEtagKey(forGuid)) }
            return null
        }
        return response.podcast
    }

    private fun createDownload(forGuid: Guid): Single<EtagDownload.Result> {
        return Single.create { emitter ->
            val tempFile = podcastFile(forGuid, temp = true)
            val finalFile = podcastFile(forGuid)
            val download = downloadFactory.downloadToFile(podcastUrl(forGuid), tempFile)
            EtagDownload(download, downloadQueue).download(object : EtagDownload.Delegate {
                override var etag: String?
                    get() = if (finalFile.exists()) {
                        preferences.getString(preferencesEtagKey(forGuid), null)
                    } else {
                        null
                    }
                    set(value) {
                        preferences.editAndApply { putString(preferencesEtagKey(forGuid), value) }
                    }

                override fun onDownloadCompleted(
                    download: URLDownload,
                    result: EtagDownload.Result
                ) {
                    var result = result
                    if (result == EtagDownload.Result.SUCCESS) {
                        // The download lands in the temp file, so the existing final file is only
                        // replaced once the download has succeeded. A failed rename clears the
                        // ETag and reports FAILED.
                        val isRenameSuccessful = tempFile.renameTo(finalFile)
                        if (!isRenameSuccessful) {
                            preferences.editAndApply { remove(preferencesEtagKey(forGuid)) }
                            result = EtagDownload.Result.FAILED
                        }
                    }
                    emitter.onSuccessIfNotDisposed(result)
                }
            })
        }
    }

    private fun podcastUrl(forGuid: Guid): URL {
        // For example, a prefix ending in /podcasts and guid g give /podcasts/g.json.
        return URL(
            Uri.parse(prefixUrl.toString()).buildUpon().appendPath("$forGuid.json").build().toString()
        )
    }

    private fun podcastFile(forGuid: Guid, temp: Boolean = false): File {
        // Gives "<guid>.json", or "<guid>.json.temp" while a download is in progress.
        return File(podcastMetadataDir, "$forGuid.json${if (temp) ".temp" else ""}")
    }

    /**
     * The key under which the ETag of this guid's file is stored.
     */
    internal fun preferencesEtagKey(guid: Guid): String {
        return "podcast_etag_$guid"
    }
}
