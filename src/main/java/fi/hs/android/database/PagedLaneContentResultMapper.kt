/*
 * Wraps mapped lane content in a result: null content becomes NotReady, and any other content
 * becomes Success carrying the reload action of the raw result given at construction.
 */
package fi.hs.android.database

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.PagedLaneContentRaw

internal class PagedLaneContentResultMapper(private val rawResult: DbResult<PagedLaneContentRaw>)
    : (PagedLaneContent?) -> DbResult<PagedLaneContent> {

    override fun invoke(content: PagedLaneContent?): DbResult<PagedLaneContent> =
            content?.let {
                DbResult.Success(it, rawResult.reload)
            } ?: DbResult.Failure.NotReady
}
