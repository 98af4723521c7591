package fi.hs.android.common.api.network

import fi.hs.android.common.api.model.BoaPicture

/**
 * Stores pictures on disk for offline reading.
 */
interface PictureDownloader {
    /**
     * Downloads [picture] (its square variant when [square]) into [destinationFolder] and blocks
     * until done.
     *
     * @return true when the file is in place
     */
    fun sync(picture: BoaPicture, destinationFolder: PictureBaseDir, square: Boolean): Boolean
}
