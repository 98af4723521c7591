package fi.hs.android.settings

import fi.hs.android.recyclerviewsegment.Segment

/** The brand's settings, in the order the settings list shows them. */
interface SettingsProvider {
    val settings: List<Setting>
}

/** One item of the settings list: [add] puts its rows into the list. */
class Setting(val add: Segment.SegmentTransaction.() -> Unit)

/** A segment's update: adds the rows for the observed value. */
typealias SegmentUpdater<T> = Segment.SegmentTransaction.(T) -> Unit
