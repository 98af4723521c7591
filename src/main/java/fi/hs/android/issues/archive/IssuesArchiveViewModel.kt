package fi.hs.android.issues.archive

import androidx.lifecycle.ViewModel
import fi.hs.android.common.api.providers.IssuesArchiveTab
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.mutableObservable

/**
 * The archive screen's state, kept across recreation: the chosen tab (first the one the intent
 * asked for) and the paper to scroll to.
 */
class IssuesArchiveViewModel(initialTab: IssuesArchiveTab, val anchor: String?) : ViewModel() {
    val tabObservable: MutableObservable<IssuesArchiveTab> = mutableObservable(initialTab)
}
