/*
 * Maps picture ids to files under one base directory, naming square pictures separately.
 */
package fi.hs.android.common.api.network

import com.fenravo.android.extensions.plus

import java.io.File

/**
 * Root dir for disk cached pictures.
 */
data class PictureBaseDir(val baseDir: File) {
  fun pictureFile(pictureId: String, square: Boolean): File {
    // Square id "abc" becomes "sqr_abc"; non-square keeps "abc".
    return baseDir + ((if (!square) pictureId else null) ?: "sqr_$pictureId")
  }
}
