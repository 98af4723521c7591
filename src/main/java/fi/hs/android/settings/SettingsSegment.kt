package fi.hs.android.settings

import fi.hs.android.recyclerviewsegment.ConstantSegment
import fi.hs.android.recyclerviewsegment.Segment

/** The rows of the settings list, added once by [init]. */
class SettingsSegment(
    override val init: Segment.SegmentTransaction.() -> Unit
) : ConstantSegment()
