/*
 * Tracks which adapter positions are on screen in a RecyclerView laid out by a
 * LinearLayoutManager, and how much of the first and last visible item is cut off, and publishes
 * the result as an observable VisibleState. attach registers it as a SegmentAdapter listener; when
 * the adapter reports its RecyclerView, scroll and window attach-state listeners are hooked on.
 * Scrolls with movement, window attach or detach, and item view attach or detach then call
 * updateVisible to recompute the state. Detaching drops the RecyclerView reference and resets the
 * state to EMPTY.
 */
package fi.hs.android.common.newspage

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.runInUi
import fi.hs.android.recyclerviewsegment.SegmentAdapter
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

class AdapterVisibilityListener : SegmentAdapter.Listener {
    private val visibleObservable: MutableObservable<VisibleState> = mutableObservable(VisibleState.EMPTY)

    var visible: VisibleState by visibleObservable

    val visibleStateObservable: Observable<VisibleState> = visibleObservable

    private val visibleState: VisibleState by visibleStateObservable

    private var recyclerView: RecyclerView? = null

    var adapter: SegmentAdapter? = null
        private set

    /**
     * Null unless the RecyclerView uses a LinearLayoutManager that is attached to a window, so
     * updateVisible yields EMPTY while detached.
     */
    val layoutManager: LinearLayoutManager?
        get() = (recyclerView?.layoutManager as? LinearLayoutManager)?.takeIf { it.isAttachedToWindow }

    fun updateVisible() {
        visible =
            layoutManager?.let { manager ->
                val firstVisible = manager.findFirstVisibleItemPosition()
                val lastVisible = manager.findLastVisibleItemPosition()
                (firstVisible..lastVisible).takeIf {
                    it.first >= 0 && it.last >= 0
                }?.let {
                    val firstView = manager.findViewByPosition(it.first)
                    val rateHiddenOfFirst = if (firstView != null) {
                        // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds
                        // for the RecyclerView's own children.
                        val layoutParams = firstView.layoutParams as ViewGroup.MarginLayoutParams
                        // The hidden part is the space above the parent's top, margin included:
                        // top -30, topMargin 10, height 180, bottomMargin 10 gives (10 + 30) / 200
                        // = 0.2.
                        val totalHeight = firstView.height + layoutParams.topMargin + layoutParams.bottomMargin
                        (layoutParams.topMargin - firstView.top).toFloat() / totalHeight
                    } else {
                        0f
                    }
                    val lastView = manager.findViewByPosition(it.last)
                    val rateHiddenOfLast = if (lastView != null) {
                        val layoutParams = lastView.layoutParams as ViewGroup.MarginLayoutParams
                        val totalHeight = lastView.height + layoutParams.topMargin + layoutParams.bottomMargin
                        // Measured against the parent's bottom: parent 1000, bottom 1050,
                        // bottomMargin 10, height 200 with 10 + 10 margins gives 60 / 220 ≈ 0.27;
                        // an item ending above the edge gives a negative rate.
                        val parentHeight = (lastView.parent as View).height
                        (lastView.bottom + layoutParams.bottomMargin - parentHeight).toFloat() / totalHeight
                    } else {
                        0f
                    }
                    VisibleState(
                        visibleRange = it,
                        rateHiddenOfFirst = rateHiddenOfFirst,
                        rateHiddenOfLast = rateHiddenOfLast
                    )
                }
            } ?: VisibleState.EMPTY
    }

    /**
     * One object is both the scroll listener and the attach-state listener, so the same instance
     * can be added and removed in the RecyclerView callbacks.
     */
    private val listener = object : RecyclerView.OnScrollListener(), View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {
            updateVisible()
            // Check again once the pending UI work has run
            runInUi {
                updateVisible()
            }
        }

        override fun onViewDetachedFromWindow(v: View?) {
            updateVisible()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Scroll callbacks with no movement are ignored.
            if (dx != 0 || dy != 0) {
                updateVisible()
            }
        }
    }

    fun attach(adapter: SegmentAdapter) {
        // Switching adapters first unregisters from the old one, which also clears recyclerView
        // and resets the state.
        this.adapter?.also { detach(it) }
        adapter.addListener(this)
        this.adapter = adapter
    }

    fun detach() {
        adapter?.also { detach(it) }
        adapter = null
    }

    /**
     * Leaves the adapter property as it is; detach() without arguments also clears it.
     */
    fun detach(adapter: SegmentAdapter) {
        adapter.removeListener(this)
        recyclerView = null
        visible = VisibleState.EMPTY
    }

    /**
     * visibleRange holds adapter positions; each rate is the fraction of that end item's height,
     * margins included, lying outside the parent.
     */
    data class VisibleState(
        val visibleRange: IntRange,
        val rateHiddenOfFirst: Float,
        val rateHiddenOfLast: Float
    ) {
        val isEmpty: Boolean
            get() = visibleRange.isEmpty()

        companion object {
            val EMPTY = VisibleState(
                visibleRange = IntRange.EMPTY,
                rateHiddenOfFirst = 0f,
                rateHiddenOfLast = 0f
            )
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Stored so layoutManager can reach the RecyclerView's layout manager.
        this.recyclerView = recyclerView
        recyclerView.addOnAttachStateChangeListener(listener)
        recyclerView.addOnScrollListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(listener)
        recyclerView.removeOnScrollListener(listener)
        this.recyclerView = null

        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Positions can change while layout is pending, so the state is computed now and again through
     * runInUi, as for window attach.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        updateVisible()
        runInUi {
            updateVisible()
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        updateVisible()
        runInUi {
            updateVisible()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
