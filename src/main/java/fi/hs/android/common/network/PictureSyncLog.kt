/*
 * Log message, built only when invoked, naming the picture id, the destination base directory and
 * the square flag.
 */
package fi.hs.android.common.network

import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.network.PictureBaseDir

class PictureSyncLog(
  private val picture: BoaPicture,
  private val destinationFolder: PictureBaseDir,
  private val square: Boolean
) : () -> Any {
  override fun invoke() = "sync ${picture.id} -> ${destinationFolder.baseDir}, square: $square"
}
