/*
 * Holds a facsimile picture's size and UUID, exposing the UUID's string form as its id.
 */
package fi.hs.android.common.api.model

import java.util.UUID

/**
 * Facsimile picture data
 */
data class FacsimilePicture(
  val uuid: UUID,
  override val height: Int,
  override val width: Int
) : Picture {

  override val id: String = uuid.toString()

}
