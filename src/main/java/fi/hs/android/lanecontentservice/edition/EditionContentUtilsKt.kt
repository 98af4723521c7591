/*
 * Wraps the given picture downloader in a new EditionContentUtils on each call.
 */
package fi.hs.android.lanecontentservice.edition

import fi.hs.android.common.api.network.PictureDownloader
import fi.hs.android.lanecontentservice.EditionContentUtils

fun editionContentUtils(pictureDownloader: PictureDownloader): EditionContentUtils = EditionContentUtils(pictureDownloader)
