package fi.hs.android.lanecontentservice

import android.content.Context
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.network.PictureDownloader
import fi.hs.android.database.boa.Edition

/**
 * Stores an edition's pictures in the edition's own folder for offline reading.
 */
class EditionContentUtils(private val pictureDownloader: PictureDownloader) {

    fun loadImage(context: Context, edition: Edition, picture: BoaPicture, square: Boolean): Boolean =
        pictureDownloader.sync(picture, edition.pictureDir(context), square)
}
