/*
 * A Visibility that follows a supplied observable, deriving its data binding field from that
 * observable.
 */
package fi.hs.android.recyclerviewsegment

import androidx.databinding.ObservableBoolean
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.primitive

class ObservableVisibility(override val visibilityObservable: Observable<Boolean>): Visibility {
    override val visibilityField: ObservableBoolean = visibilityObservable.primitive()
}
