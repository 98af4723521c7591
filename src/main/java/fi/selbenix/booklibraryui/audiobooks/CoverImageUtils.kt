package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import java.io.File
import java.net.URL

/**
 *  Convenience method for trying to fetch a downloaded cover image.
 *
 *  Will first try to use track-specific cover art image and use that
 *  image if it is downloaded. If the track cover art is not available,
 *  it will fall back to album cover art. This method will download both
 *  of these images if needed.
 *
 *  @param toc Table of content object providing album cover art URL
 *  @param tocEntry Toc entry object providing track cover art URL
 */

fun CoverImageStore.imageFileFromToc(toc: Toc, tocEntry: TocEntry?): Single<File> {
    val trackCover: URL? = tocEntry?.coverImageUrl
    val albumCover: URL? = toc.coverImageUrl
    // The result is taken from the track cover or, failing that, from the album cover.
    val subject = SingleSubject.create<File>()

    if (trackCover != null) {
        // Any failure of the track cover, including a non-2xx response, falls back to the album
        // cover. An album failure is passed on unchanged.
        fetchCoverImage(trackCover).subscribeBy(onError = {
            if (albumCover != null) {
                fetchCoverImage(albumCover).subscribeBy(onError = {subject.onError(it)}, onSuccess = {subject.onSuccess(it)})
            } else {
                subject.onError(Exception("Cover art fetching failed"))
            }
        }, onSuccess = {subject.onSuccess(it)})
    } else if (albumCover != null) {
        fetchCoverImage(albumCover).subscribeBy(onError = {subject.onError(it)}, onSuccess = {subject.onSuccess(it)})
    } else {
        subject.onError(Exception("No cover image URL available"))
    }
    return subject
}

/**
 * Clean up the cache directory for cover art images
 *
 * @param libraryMetadata Track library metadata used to look for cover art image URLs
 */

fun CoverImageStore.removeUnusedCovers(libraryMetadata: TrackLibraryMetadata) {
    // listFiles returns null if the directory is missing or unreadable. In that case nothing is
    // deleted.
    val allCovers = this.allCoverImageFiles() ?: return

    val allUsedImageUrls: MutableSet<URL> = mutableSetOf()
    libraryMetadata.albums.values.forEach({ album ->
        if (album.coverImageUrl != null) {
            allUsedImageUrls.add(album.coverImageUrl)
        }
    })
    libraryMetadata.tracks.values.forEach({ track ->
        if (track.coverImageUrl != null) {
            allUsedImageUrls.add(track.coverImageUrl)
        }
    })

    // Expected files are built with coverImageFile, so they share the same parent path and compare
    // equal to the listed files.
    val allUsedFiles: MutableSet<File> = mutableSetOf()
    allUsedImageUrls.forEach({ url ->
        allUsedFiles.add(this.coverImageFile(url))
    })

    // Every file not derived from a used URL is deleted. This includes GUID-named files from
    // legacyCoverImageFile.
    allCovers.forEach({
        cover -> if (!allUsedFiles.contains(cover)) {
            cover.delete()
        }
    })
}
