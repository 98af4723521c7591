package fi.hs.android.common.api.model

/**
 * An item of a lane. Sealed, so a lane renderer's when over the kinds of item is exhaustive.
 */
sealed class LaneItem
