package fi.hs.android.common.api.launch

import android.content.Context
import androidx.fragment.app.Fragment
import info.ljungqvist.yaol.Observable

/** A first-use experience step shown at launch until it is done. */
interface FueStep {
    val fragment: () -> Fragment

    fun isDoneObservable(context: Context): Observable<Boolean>

    /** Marks the step done for the current app version. */
    fun setToCurrent(context: Context)
}
