/*
 * Picks the facsimile or edition opener for an issue through getByType. It throws a
 * RuntimeException when getByType yields null.
 */
package fi.hs.android.lanecontentservice.open

import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.getByType
import fi.hs.android.lanecontentservice.edition.EditionOpener
import fi.hs.android.lanecontentservice.facsimile.FacsimileOpener

class LcOpenerHolder(
    val editionOpener: EditionOpener,
    val facsimileOpener: FacsimileOpener
) {

    fun getOpener(issue: Issue): LcOpener<*> {
        (issue.getByType(facsimileOpener, editionOpener))?.let {
            return it
        } ?: throw RuntimeException("Asking for opener for lane-content type UNKNOWN: $issue")
    }
}
