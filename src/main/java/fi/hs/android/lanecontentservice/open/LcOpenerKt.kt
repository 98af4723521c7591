package fi.hs.android.lanecontentservice.open

import android.content.Intent
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

private const val LANE_CONTENT_ID = "fi.hs.android.lanecontentservice.LANE_CONTENT_ID"

/**
 * Marks the intent as opening the given issue.
 */
fun Intent.withLaneContentId(laneContentId: String): Intent = putExtra(LANE_CONTENT_ID, laneContentId)

/**
 * The issue the intent opens, as set by [withLaneContentId].
 */
val Intent.issueId: String?
    get() = getStringExtra(LANE_CONTENT_ID)
