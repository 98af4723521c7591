/*
 * Maps a Papers page to an observable edition lookup. When the page's edition cover has a
 * non-blank edition id, the edition database is queried. A missing cover, a missing id or a blank
 * value instead yields a fixed observable holding the NoUrl failure.
 */
package fi.hs.android.audioservice

import com.fenravo.android.extensions.isNotNullOrBlank
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.Papers
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class EditionFromDbLookup(
    private val service: AudioService,
) : (Papers) -> Observable<DbResult<Edition>> {

    override fun invoke(page: Papers): Observable<DbResult<Edition>> {
        return page.editionCover?.editionId?.takeIf { it.value.isNotNullOrBlank() }?.let { editionId ->
            service.editionDb.getEdition(editionId)
        } ?: immutableObservable(DbResult.Failure.NoUrl)
    }
}
