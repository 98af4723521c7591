/*
 * Drives the table-of-contents drawer of the audiobook player. It holds the current Toc and the
 * selected entry and rebuilds the adapter's view models whenever either changes. It also forwards
 * playback progress to the adapter. A click on a clickable row looks up the entry at the same
 * position in the Toc, reports it to the listener, selects it and closes the drawer. The drawer is
 * locked closed except while it is open, so code opens it and the user can swipe it shut. Resource
 * flags turn on a progress header and a total-duration footer row.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.ActivityAudiobookPlayerBinding

internal class TocViewManager(
    private val binding: ActivityAudiobookPlayerBinding,
    listener: (TocEntry) -> Unit
) {
    private val tocDrawer: LinearLayout = binding.audiobooksTocDrawer
    private val drawerLayout: DrawerLayout = binding.audiobooksDrawerLayout
    private val tocView: ListView = binding.audiobooksTocView
    private val adapter = TocViewAdapter(LayoutInflater.from(tocView.context))
    private val tocHeader: View = binding.audiobooksTocHeader
    private val tocHeaderProgress: TextView = binding.audiobooksTocHeaderProgress
    private val tocHeaderRemaining: TextView = binding.audiobooksTocHeaderRemaining

    private val showTotalDurationFooter: Boolean = tocView.resources.getBoolean(R.bool.audiobooks_show_total_duration_footer)

    private val showProgressHeader: Boolean = tocView.resources.getBoolean(R.bool.audiobooks_show_progress_header)

    private var selectedEntry: TocEntry? = null
    private var toc: Toc? = null

    /**
     * Swiping is unlocked once the drawer is open and locked again when it closes, so a swipe
     * cannot open the drawer from the edge.
     */
    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

        override fun onDrawerOpened(drawerView: View) {
            setAllowSwipe(true)
        }

        override fun onDrawerClosed(drawerView: View) {
            setAllowSwipe(false)
        }

        override fun onDrawerStateChanged(newState: Int) {}
    }

    init {
        tocView.adapter = adapter
        tocView.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.getItem(position) as TocEntryViewModel
            if (item.isClickable) {
                // Row positions line up with toc.entries indexes. The footer row sits past the
                // last entry, so getOrNull returns null for it and the click is ignored.
                val tocEntry = toc?.entries?.getOrNull(position)
                if (tocEntry != null) {
                    listener(tocEntry)
                    selectEntry(tocEntry)
                    closeDrawer()
                }
            }
        }

        drawerLayout.addDrawerListener(drawerListener)

        // The drawer starts locked closed, before any open event has unlocked it.
        setAllowSwipe(false)

        tocHeader.visibility = if (showProgressHeader) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setToc(toc: Toc) {
        this.toc = toc
        updateView()
    }

    val isDrawerOpen: Boolean
        get() = drawerLayout.isDrawerOpen(tocDrawer)

    fun openDrawer(selectedEntry: TocEntry?) {
        // The entry is selected only if some current row refers to the same entry; otherwise the
        // previous selection is kept. A null argument clears the selection.
        if (selectedEntry != null) {
            val count = adapter.count
            for (i in 0 until count) {
                val item = adapter.getItem(i) as TocEntryViewModel
                if (selectedEntry.isSameEntry(item.tocEntry)) {
                    selectEntry(selectedEntry)
                    break
                }
            }
        } else {
            selectEntry(null)
        }
        if (!drawerLayout.isDrawerOpen(tocDrawer)) {
            drawerLayout.openDrawer(tocDrawer)
        }
    }

    fun selectEntry(entry: TocEntry?) {
        selectedEntry = entry
        updateView()
        // Scrolls the list to the entry's index, or to the top when nothing is selected.
        tocView.setSelection(entry?.index ?: 0)
    }

    fun updateProgress(state: PlaybackStateCompat?, entry: TocEntry?) {
        adapter.updateProgress(state, entry)
    }

    fun updateProgressHeader(totalProgress: Int, totalRemainingDuration: Int) {
        // When the header is disabled, the call does nothing, and the hidden labels keep their old
        // text.
        if (showProgressHeader) {
            tocHeaderProgress.text = DurationFormatter.formatSeconds(totalProgress)
            val context = tocDrawer.context
            val formattedDuration = DurationFormatter.formatSeconds(
                totalRemainingDuration,
                context.getString(R.string.audiobooksTotalTimeRemainingHoursSeparator),
                context.getString(R.string.audiobooksTotalTimeRemainingMinutesSeparator)
            )
            tocHeaderRemaining.text = context.getString(R.string.audiobooksTotalTimeRemaining, formattedDuration)
        }
    }

    fun closeDrawer() {
        if (drawerLayout.isDrawerOpen(tocDrawer)) {
            drawerLayout.closeDrawer(tocDrawer)
        }
    }

    private fun setAllowSwipe(allowSwipe: Boolean) {
        if (allowSwipe) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    private fun updateView() {
        val entries = toc?.entries
        val items = if (toc != null && entries != null) {
            entries
                .mapIndexed { index, tocEntry ->
                    TocEntryViewModel.fromTocEntry(
                        drawerLayout.context,
                        tocEntry,
                        index,
                        tocEntry.isSameEntry(selectedEntry)
                    )
                }
                .toMutableList()
        } else {
            null
        }

        // The footer sums every entry's duration; for example, entries of 60 and 120 add a row for
        // 180. A total of zero adds no row, and nothing is added while there is no Toc.
        if (showTotalDurationFooter) {
            var totalDuration = 0
            toc?.entries?.forEach {
                totalDuration += it.duration
            }
            if (totalDuration > 0) {
                items?.add(TocEntryViewModel.totalDuration(totalDuration))
            }
        }

        adapter.setViewItems(items)
    }
}
