package fi.hs.android.recyclerviewsegment

import androidx.databinding.ObservableBoolean
import info.ljungqvist.yaol.Observable

/** Whether a part is shown, as an observable and as a field for data binding. */
interface Visibility {
    val visibilityObservable: Observable<Boolean>
    val visibilityField: ObservableBoolean

    companion object {
        fun create(visible: Boolean): Visibility = BooleanVisibility(visible)
        fun create(visible: Observable<Boolean>): Visibility = ObservableVisibility(visible)
    }
}
