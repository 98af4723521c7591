package fi.hs.android.recyclerviewsegment

import info.ljungqvist.yaol.Observable

/** A segment whose rows [init] adds once. */
fun constantSegment(init: Segment.SegmentTransaction.() -> Unit): ConstantSegment = object : ConstantSegment() {
    override val init: Segment.SegmentTransaction.() -> Unit = init
}

/** A segment whose rows [update] adds anew for each value of [observable]. */
fun <T> observableSegment(observable: Observable<T>, update: Segment.SegmentTransaction.(T) -> Unit): Segment<T> =
    object : Segment<T>() {
        override val observable: Observable<T> = observable
        override val update: SegmentTransaction.(T) -> Unit = update
    }

/** One row of [delegate] for each item of the observed list. */
open class ListSegment<T : Any>(
    final override val observable: Observable<List<T>>,
    val delegate: Delegate<T, *>
) : Segment<List<T>>() {
    final override val update: SegmentTransaction.(List<T>) -> Unit = { addAll(delegate, it) }
}
