/*
 * Builds the downloader that fits an issue's kind and hands each downloader only the dependencies
 * it uses.
 */
package fi.hs.android.lanecontentservice

import android.content.Context
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.model.Facsimile
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.letByType
import fi.hs.android.database.EditionDatabase
import fi.hs.android.lanecontentservice.edition.EditionDownloader
import fi.hs.android.lanecontentservice.facsimile.FacsimileDownloader
import fi.hs.android.lanecontentservice.facsimile.FacsimileManager
import fi.hs.android.lanecontentservice.listener.LcDownloaderListenerHolder
import fi.hs.android.lanecontentservice.open.LcOpenerHolder

class LcDownloaderFactory(
    private val context: Context,
    private val facsimileManager: FacsimileManager,
    private val db: EditionDatabase,
    private val statusService: IssueStatusService,
    private val editionContentUtils: EditionContentUtils,
) {
    /**
     * Facsimile issues get a FacsimileDownloader, which receives only the facsimile opener taken
     * from the holder. EditionData issues get an EditionDownloader, which receives the whole
     * holder, the database, the status service and the content utilities. Callers see only the
     * LcDownloader contract.
     */
    fun newDownloader(
        issue: Issue,
        listeners: LcDownloaderListenerHolder,
        openerHolder: LcOpenerHolder
    ): LcDownloader = issue.letByType(
        { facsimile: Facsimile -> FacsimileDownloader(facsimileManager, listeners, openerHolder.facsimileOpener, facsimile) },
        { issueData: EditionData -> EditionDownloader(context, issueData, listeners, openerHolder, db, statusService, editionContentUtils) }
    )
}
