/*
 * A Visibility fixed at construction: the boolean becomes an immutable observable, and the data
 * binding field is derived from it.
 */
package fi.hs.android.recyclerviewsegment

import androidx.databinding.ObservableBoolean
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.primitive
import info.ljungqvist.yaol.immutableObservable

class BooleanVisibility(visible: Boolean): Visibility {
    override val visibilityObservable: Observable<Boolean> = visible.immutableObservable()
    override val visibilityField: ObservableBoolean = visibilityObservable.primitive()
}
