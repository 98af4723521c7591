package fi.hs.android.database.boa

/**
 * A lane item as the back-end sends it, inside a [LaneItemWrapper]: a
 * [fi.hs.android.common.api.model.LaneItem] or a [fi.hs.android.common.api.model.Ticker].
 */
interface LaneItemRaw
