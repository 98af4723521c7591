/*
 * A Segment whose observable holds Unit forever, so its content comes only from init, which update
 * runs with the transaction as receiver.
 */
package fi.hs.android.recyclerviewsegment

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

abstract class ConstantSegment : Segment<Unit>() {
    final override val observable: Observable<Unit> = immutableObservable(Unit)
    final override val update: SegmentTransaction.(Unit) -> Unit = { init(this) }
    abstract val init: SegmentTransaction.() -> Unit
}
