/*
 * Keeps downloaded cover images in one directory, one file per image URL, named by the SHA-256
 * hash of the URL string. fetchCoverImage returns the cached file at once when it exists.
 * Otherwise it queues a download into a temp file and moves the result into place on a 2xx
 * response. While that download is pending, callers asking for the same URL share one Single
 * through activeDownloads.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.ui.ScaledImageUrlProvider
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import java.io.File
import java.net.URL

/**
 * Cache of cover art images
 *
 * Contains functions for checking if a cover art image is available
 * in the cache and fetching the image from the backend if needed
 *
 * @property coverImageDirectory Directory where cover art images are downloaded
 * @property downloadTempDirectory Directory where cover art images are downloaded before being moved to the cover image directory
 * @property downloadQueue Queue used for downloading images.
 */

class CoverImageStore
constructor(
    private val coverImageDirectory: File,
    private val downloadTempDirectory: File,
    private val downloadQueue: IUrlDownloadQueue
) {

    // Pending fetches keyed by the URL string; an entry is added after queueing and removed when
    // the listener fires, so calls made during a download get the same subject.
    private val activeDownloads: MutableMap<String, Single<File>> = mutableMapOf()

    init {
        // A failure to create the directory is only logged, so the store is still constructed.
        if (!coverImageDirectory.exists()) {
            if (!coverImageDirectory.mkdirs()) {
                Log.warn { "Could not create cover image dir: $coverImageDirectory" }
            }
        }
    }

    // Returns null when the directory is missing or cannot be listed, as File.listFiles does.
    fun allCoverImageFiles(): Array<File>? {
        return coverImageDirectory.listFiles()
    }

    // Hashing the full URL string gives a file name with no path characters, and the same URL
    // always maps to the same file.
    fun coverImageFile(url: URL): File {
        return File(coverImageDirectory, Helpers.sha256Hash(url.toString()))
    }

    fun legacyCoverImageFile(guid: Guid): File {
        return File(coverImageDirectory, guid.toString())
    }

    fun isCoverDownloaded(url: URL): Boolean {
        return coverImageFile(url).exists()
    }

    fun fetchCoverImage(url: URL): Single<File> {
        if (isCoverDownloaded(url)) {
            return Single.just(coverImageFile(url))
        } else {
            val urlString = url.toString()
            val activeDownload = activeDownloads.get(urlString)
            if (activeDownload != null) {
                return activeDownload
            } else {
                // Requests a copy scaled to DimensionProvider.maxCoverHeight, passing 0 for the
                // other dimension; the cache file is still named after the caller's url, not
                // imageUrl.
                val imageUrl = ScaledImageUrlProvider.scaledImageUrl(urlString, 0, DimensionProvider.maxCoverHeight, scale = 1)
                val destFile = coverImageFile(url)
                // Writing to a separate temp file keeps a partial download out of
                // coverImageDirectory, where isCoverDownloaded checks only for existence.
                val tempFile = File(downloadTempDirectory, destFile.name + ".coverdownload")
                val subject = SingleSubject.create<File>()

                // Fails the subject with the download's exception, or with a generic one naming
                // the destination when none was given.
                val onCompletionError : (SingleSubject<File>, Exception?, File) -> Unit = {
                        subject: SingleSubject<File>, e: Exception? , destFile: File ->
                    subject.onError(e ?: Exception("Download failed: $destFile"))
                }

                val download = this.downloadQueue.urlDownloadFactory.downloadToFile(URL(imageUrl), tempFile)

                download.setListener(object : URLDownload.Listener() {
                    override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
                        // Removed first, so a call after a failure starts a fresh download instead
                        // of reusing the failed subject.
                        activeDownloads.remove(urlString);
                        if (!success) {
                            onCompletionError(subject, e, destFile)
                            return
                        }
                        // Integer division keeps only the status class: 200 or 206 give 2 and
                        // pass, while 404 gives 4 and fails.
                        if ((download.getHttpStatusCode() / 100) == 2) {
                            // Clears any older copy so that the rename can put the new file in its
                            // place.
                            if (destFile.exists() && destFile.delete() == false) {
                                Log.warn { "Could not delete existing destination file: $destFile" }
                            }
                            if (tempFile.renameTo(destFile) == false) {
                                val err = "Could not move downloaded file ($tempFile) to destination file: $destFile"
                                Log.warn { err }
                                subject.onError(Exception(err))
                            }
                            subject.onSuccess(destFile)
                        } else {
                            onCompletionError(subject, e, destFile)
                        }

                    }
                })
                // The listener is set before queueing so that the completion callback is in place
                // when the download runs.
                this.downloadQueue.queueDownload(download)

                activeDownloads.put(urlString, subject);

                return subject
            }
        }
    }

}
