package fi.hs.android.lanecontentservice.facsimile

import com.fenravo.android.extensions.takeUnlessBlank
import com.fenravo.android.time.Duration
import com.fenravo.android.time.seconds
import fi.hs.android.common.api.analytics.Action
import fi.selbenix.editions.AnalyticsEvent
import mu.KotlinLogging


/**
 * These `as String?` casts throw if a parameter holds a non-string value; absent keys give null.
 */
val AnalyticsEvent.pageId
    get() = parameters["PageAnalyticsID"] as String?

val AnalyticsEvent.pageNumber
    get() = parameters["IssuePageNumber"] as String?

val AnalyticsEvent.productName
    get() = parameters["ProductName"] as String?

val AnalyticsEvent.issueName
    get() = parameters["IssueName"] as String?

val AnalyticsEvent.orientation: String?
    get() = parameters["Orientation"] as String?

val AnalyticsEvent.visibilityTime: Duration?
    get() = (parameters["PageViewDuration"] as String?)?.toIntOrNull()?.seconds

/**
 * Nulls and blanks are dropped, e.g. title "Etusivu", page id "12", rest absent gives
 * "Etusivu/12/nakoislehti".
 */
val AnalyticsEvent.title
    get() = listOfNotNull(
        parameters["IssuePageTitle"] as String?,
        pageId,
        pageNumber,
        productName,
        issueName,
        "nakoislehti"
    )
        .filter(String::isNotBlank)
        .joinToString("/")

/**
 * Missing or unrecognised gestures give null.
 */
val AnalyticsEvent.action
    get() = when (parameters["Gesture"] as String?) {
        "tap" -> Action.Click
        "rightswipe" -> Action.SwipeRight
        "leftswipe" -> Action.SwipeLeft
        else -> null
    }

/**
 * Always five entries, with missing or blank values as "-", so positions stay fixed.
 */
val AnalyticsEvent.sectionHierarchy: List<String>
    get() = listOf(pageId, pageNumber, productName, issueName, "nakoislehti")
        .map { it?.takeUnlessBlank() ?: "-" }
