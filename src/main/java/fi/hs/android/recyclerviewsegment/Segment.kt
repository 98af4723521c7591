/*
 * Keeps a block of rows inside a SegmentAdapter in step with an observable. Each emission removes
 * the segment's current rows and nested segments, then runs the subclass's update lambda on a
 * SegmentTransaction. That lambda inserts rows at offsets from the segment's top index and records
 * where child segments belong. Each child is then attached with an index getter built from its
 * offset plus the sizes of the children before it. Detaching undoes this: it optionally removes
 * the rows, closes the subscription and clears all state.
 */
package fi.hs.android.recyclerviewsegment

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.activity
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain

abstract class Segment<T>: ViewModel() {
    var adapter: SegmentAdapter? = null
        private set
    @SuppressLint("StaticFieldLeak")
    private var recyclerView: RecyclerView? = null
    private var indexGetter: (()->Int)? = null
    private var internalSize: Int = 0
    /**
     * Counts this segment's own rows plus every nested segment's size, recursively. For example, 3
     * own rows with children of sizes 2 and 4 gives 9.
     */
    val size: Int get() = internalSize + subSegments.map { it.segment.size }.sum()

    private var subscription: Subscription? = null

    open val visibility: Visibility = Visibility.create(true)

    val activity: Activity? get() = recyclerView?.activity

    fun attach(adapter: SegmentAdapter) {
        attach(adapter) { 0 }
    }
    fun attach(adapter: SegmentAdapter,
               indexGetter: () -> Int
    ) {
        onAttach(adapter, indexGetter)
        // Closes any earlier subscription so that a re-attach leaves only one listener rewriting
        // this range.
        FenravoUtils.close(subscription)
        this.adapter = adapter
        this.indexGetter = indexGetter
        subscription = observable.runAndOnChangeOnMain(false) { value ->
            this.adapter?.let { adapter ->
                val index = indexGetter()
                // Captured before the children are detached, because detaching resets their sizes
                // to zero. This lets one removeRange delete the children's rows as well.
                val size = size
                // Children detach without removing rows, since the parent's removeRange below
                // already covers them.
                subSegments.forEach { it.segment.detach(removeDelegates = false) }
                subSegments = emptyList()
                adapter.transaction {
                    removeRange(index, size)
                    val segmentTransaction = SegmentTransaction(index, this)
                    update(segmentTransaction, value)
                    // Counts only rows added directly here; child rows arrive later, when each
                    // child attaches and its own observable emits.
                    internalSize = segmentTransaction.added
                    subSegments = segmentTransaction.addedSegments
                }
                // Each sub-segment's position depends on the sizes of the sub-segments before it
                subSegments.fold(emptyList<Segment<*>>()) { prevs, (index1, segment) ->
                    segment.attach(adapter) {
                        // The getter runs on each use, so it always reflects current sizes.
                        // Example: parent at 10, first child at offset 2 with size 3, second child
                        // at offset 5 gives 10 + 3 + 5 = 18.
                        val localIndex = indexGetter()
                        val prevSize = prevs.sumBy { it.size }
                        localIndex + prevSize + index1
                    }
                    prevs + segment
                }
                // Passes an already known RecyclerView on to the newly created children.
                recyclerView?.let { onAttachedToRecyclerView(it) }
            }
        }
    }

    /**
     * Creates and attaches an adapter only on the first call; later calls return the existing one
     * and ignore the arguments.
     */
    fun adapter(component: Any? = null, infinite: Boolean = false): SegmentAdapter = adapter ?: run {
        SegmentAdapter(this, component, infinite).also {
            attach(it)
        }
    }

    fun detach() = detach(removeDelegates = true)
    fun detach(removeDelegates: Boolean) {
        recyclerView?.let { onDetachedFromRecyclerView(it) }
        adapter?.let { adapter ->
            val itemsLeft = size
            subSegments.forEach { it.segment.detach(removeDelegates = false) }
            subSegments = emptyList()
            // Rows are removed only for a top-level detach; a parent detaching its children passes
            // false.
            indexGetter?.takeIf { removeDelegates }?.let { getter ->
                adapter.transaction {
                    removeRange(getter(), itemsLeft)
                }
            }
            this.indexGetter = null
            this.adapter = null
            this.internalSize = 0
            FenravoUtils.close(subscription)
            subscription = null
            onDetach(adapter)
        }
    }

    /**
     * Clearing the ViewModel detaches it and removes its rows from the adapter.
     */
    override fun onCleared() {
        detach()
        super.onCleared()
    }

    open fun onAttach(adapter: SegmentAdapter, indexGetter: () -> Int) {}
    open fun onDetach(adapter: SegmentAdapter) {}

    open fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        subSegments.forEach {
            it.segment.onAttachedToRecyclerView(recyclerView)
        }
    }
    open fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        subSegments.forEach {
            it.segment.onDetachedFromRecyclerView(recyclerView)
        }
        this.recyclerView = null
    }

    abstract val observable: Observable<T>
    abstract val update: SegmentTransaction.(T) -> Unit

    class SegmentTransaction(val topIndex: Int, private val parent: SegmentAdapterTransaction) {
        internal var added = 0
            private set
        internal var addedSegments = emptyList<SubSegment>()
            private set

        fun <U : Any> add(delegate: Delegate<in U, *>,
                          value: U,
                          at: Int? = null
        ) {
            // Offsets are relative to topIndex; without at, the row goes after the rows added so
            // far.
            val index = at ?: added
            parent.add(delegate, value, topIndex + index)
            added++
            changeAt(index, 1)
        }

        fun <U : Any> addAll(delegate: Delegate<in U, *>,
                       values: List<U>,
                       startingAt: Int? = null
        ) {
            val index = startingAt ?: added
            parent.addAll(delegate, values, topIndex + index)
            added += values.size
            changeAt(index, values.size)
        }

        fun addSegment(segment: Segment<*>,
                       at: Int? = null
        ) {
            val index = at ?: added
            // Keeps children ordered by offset; a new child at an offset already taken goes after
            // the existing one.
            val before = addedSegments.filter { it.index <= index }
            val after = addedSegments.drop(before.size)
            addedSegments = before + SubSegment(index, segment) + after
        }

        fun changeAt(index: Int,
                     size: Int
        ) {
            // Shifts children whose offset is strictly past index. For example, adding 2 rows at
            // offset 2 moves a child at 4 to 6. A child at exactly offset 2 stays there, so it
            // sits before the new rows.
            addedSegments = addedSegments
                .asSequence()
                .filter { it.index > index }
                .let { after ->
                    addedSegments - after + after.map { it + size }
                }
        }
    }

    /**
     * Children in offset order, replaced on every emission.
     */
    private var subSegments = emptyList<SubSegment>()
    data class SubSegment(val index: Int,
                          val segment: Segment<*>
    ) {
        operator fun plus(value: Int) = SubSegment(index + value, segment)
    }
}
