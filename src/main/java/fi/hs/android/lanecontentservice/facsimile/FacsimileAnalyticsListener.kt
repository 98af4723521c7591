/*
 * Extension properties read facsimile page-view data from an AnalyticsEvent's string parameters
 * and derive tracking values from them: a page title, a gesture action, a view duration and a
 * fixed-length section path.
 */
package fi.hs.android.lanecontentservice.facsimile

import com.fenravo.android.extensions.takeUnlessBlank
import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import fi.hs.android.common.api.analytics.Action
import fi.selbenix.editions.AnalyticsEvent
import mu.KotlinLogging


/**
 * Absent keys give null.
 */
val AnalyticsEvent.pageId
    get() = parameters["PageAnalyticsID"]

val AnalyticsEvent.pageNumber
    get() = parameters["IssuePageNumber"]

val AnalyticsEvent.productName
    get() = parameters["ProductName"]

val AnalyticsEvent.issueName
    get() = parameters["IssueName"]

val AnalyticsEvent.orientation: String?
    get() = parameters["Orientation"]

/**
 * A missing or non-numeric value gives null, and "12" becomes 12 seconds.
 */
val AnalyticsEvent.visibilityTime: Duration?
    get() = parameters["PageViewDuration"]?.toIntOrNull()?.seconds

/**
 * Blank and missing parts are dropped, so only page number "3" and product "X" give
 * "3/X/nakoislehti".
 */
val AnalyticsEvent.title
    get() = listOfNotNull(
        parameters["IssuePageTitle"],
        pageId,
        pageNumber,
        productName,
        issueName,
        "nakoislehti"
    )
        .filter(String::isNotBlank)
        .joinToString("/")

/**
 * Any other or absent gesture value gives null.
 */
val AnalyticsEvent.action
    get() = when (parameters["Gesture"]) {
        "tap" -> Action.Click
        "rightswipe" -> Action.SwipeRight
        "leftswipe" -> Action.SwipeLeft
        else -> null
    }

/**
 * Always five entries, with blank or missing values turned into "-" so that each position keeps
 * its meaning.
 */
val AnalyticsEvent.sectionHierarchy: List<String>
    get() = listOf(pageId, pageNumber, productName, issueName, "nakoislehti")
        .map { it?.takeUnlessBlank() ?: "-" }
