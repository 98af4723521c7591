/*
 * Base for edition cover lane items, each of which converts itself to EditionData.
 */
package fi.hs.android.common.api.model

import fi.hs.android.common.api.EditionId

/** Common parts of cover of an edition. */
abstract class EditionCover : LaneItem() {
  abstract val id: Long
  abstract val date: String
  abstract val title: String
  abstract val subtitles: List<String>
  abstract val name: String
  abstract val picture: BoaPicture?

  val editionId: EditionId by lazy { EditionId(id.toString()) }
  abstract fun toEditionData(): EditionData
}
