package fi.hs.android.issues

import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.issue.IssueStatus
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

/** The product whose paywall is shown when an edition is opened without access to editions. */
internal const val EDITION_PRODUCT_TAG = "uutiset"

/** The state an issue's cover shows for its download status. */
internal fun IssueStatus.memblemBlemText(): IssueLayoutData.Status = when (this) {
    IssueStatus.NotLoaded -> IssueLayoutData.Status.NOT_LOADING
    is IssueStatus.Loading -> IssueLayoutData.Status.LOADING
    IssueStatus.Opening -> IssueLayoutData.Status.OPENING
    is IssueStatus.Loaded -> IssueLayoutData.Status.LOADED
}
