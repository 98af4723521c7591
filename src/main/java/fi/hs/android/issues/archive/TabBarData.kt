/*
 * Builds the tab bar's click handlers and selection flags from one mutable tab observable. Each
 * click writes its tab into the observable. That same observable drives the selection flags here
 * and the choice of segment in IssuesArchiveSegment. Each flag compares the current tab with its
 * own value and is turned into an ObservableBoolean for data binding, so only the flag for the
 * active tab is true.
 */
package fi.hs.android.issues.archive

import android.view.View
import androidx.databinding.ObservableBoolean
import fi.hs.android.common.api.providers.IssuesArchiveTab
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.primitive

data class TabBarData(
    val onAllClick: View.OnClickListener,
    val onLoadedClick: View.OnClickListener,
    val onFilterClick: View.OnClickListener,

    val allSelected: ObservableBoolean,
    val loadedSelected: ObservableBoolean,
    val filterSelected: ObservableBoolean,
) {

    companion object {
        /**
         * Clicking a tab that is already selected writes the same value again.
         */
        fun create(tabObservable: MutableObservable<IssuesArchiveTab>) = TabBarData(
            onAllClick = View.OnClickListener { tabObservable.value = IssuesArchiveTab.ALL },
            onLoadedClick = View.OnClickListener { tabObservable.value = IssuesArchiveTab.LOADED },
            onFilterClick = View.OnClickListener { tabObservable.value = IssuesArchiveTab.FILTERED },
            allSelected = tabObservable.map { it == IssuesArchiveTab.ALL }.primitive(),
            loadedSelected = tabObservable.map { it == IssuesArchiveTab.LOADED }.primitive(),
            filterSelected = tabObservable.map { it == IssuesArchiveTab.FILTERED }.primitive(),
        )
    }
}
