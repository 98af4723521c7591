package fi.hs.android.common.api.model

import fi.hs.android.common.api.EditionId

/**
 * Edition of a newspaper or magazine as an [Issue] that is its own raw form.
 */
abstract class EditionData : Issue(), RawIssue {

  val editionId: EditionId by lazy { EditionId(id) }
  /**
   * Already in raw form, so it returns itself rather than a copy.
   */
  override fun toRaw(): EditionData = this
}
