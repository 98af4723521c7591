/*
 * Maps a list of delegate-and-value pairs onto RecyclerView positions, and each pair's delegate
 * supplies the view type, the holder and the binding. An infinite adapter wraps positions around
 * the list. Transactions replace the content, register types and then refresh everything.
 * Lifecycle callbacks reach the segment or holder first, then each listener.
 */
package fi.hs.android.recyclerviewsegment

import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.isNonNull
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

class SegmentAdapter(val segment: Segment<*>, component: Any?, val infinite: Boolean)
    : RecyclerView.Adapter<InternalViewHolder<*>>() {

    // Private state
    private val contentObservable = emptyList<DelegateAndValue<*, *>>().mutableObservable()
    /**
     * Reads and writes pass through contentObservable, so itemCountObservable and count follow
     * each replacement.
     */
    internal var content: List<DelegateAndValue<*, *>> by contentObservable

    // Public state
    val itemCountObservable: Observable<Int> = contentObservable.map { it.size }
    val count: Int by itemCountObservable

    /**
     * Maps delegate id to delegate; getItemViewType returns the id that onCreateViewHolder then
     * looks up here.
     */
    internal var types: Map<Int, Delegate<*, *>> = emptyMap<Int, Delegate<*, *>>()

    /**
     * Must be null or a DataBindingComponent; null selects the data binding default.
     */
    private val component = (component as DataBindingComponent?) ?: DataBindingUtil.getDefaultComponent()

    /**
     * The set is replaced on each add or remove, so a listener added twice is kept once and a
     * running callback loop is unaffected.
     */
    private var listeners = emptySet<Listener>()

    init {
        // Done in the constructor since RecyclerView rejects this change once observers exist.
        @Suppress("LeakingThis")
        setHasStableIds(true)
    }

    // Recycler view callbacks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InternalViewHolder<*>
            = types[viewType].isNonNull().viewHolder(parent, component)

    override fun onBindViewHolder(holder: InternalViewHolder<*>, position: Int)
            = content[position % count].onBind(holder.viewHolder)

    /**
     * When infinite and non-empty, positions wrap modulo count: count 3, position 7 reads
     * content[1].
     */
    override fun getItemCount() = if (!infinite || count <= 0) count else Integer.MAX_VALUE

    override fun getItemViewType(position: Int) = content[position % count].delegate.id

    override fun getItemId(position: Int): Long {
        val wrapped = content[position % count]
        // The id goes in the upper 32 bits and the value hash in the lower. The mask stops a
        // negative hash from sign-extending, so id 3 with hash -1 gives 0x3FFFFFFFF.
        return wrapped.delegate.id.toLong().shl(32) or wrapped.value.hashCode().toLong().and(0xffffffff)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        segment.onAttachedToRecyclerView(recyclerView)
        listeners.forEach { it.onAttachedToRecyclerView(recyclerView) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        segment.onDetachedFromRecyclerView(recyclerView)
        listeners.forEach { it.onDetachedFromRecyclerView(recyclerView) }
    }

    override fun onViewAttachedToWindow(holder: InternalViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
        listeners.forEach { it.onViewAttachedToWindow(holder) }
    }

    override fun onViewDetachedFromWindow(holder: InternalViewHolder<*>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
        listeners.forEach { it.onViewDetachedFromWindow(holder) }
    }

    override fun onViewRecycled(holder: InternalViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
        listeners.forEach { it.onViewRecycled(holder) }
    }

    internal fun transaction(body: SegmentAdapterTransaction.() -> Unit)
        = SegmentAdapterTransaction(this, body).execute()

    // Index wraps around the content size
    fun contentAt(index: Int): DelegateAndValue<*, *>? = with(content) {
        when (isEmpty()) {
            true -> null
            else -> getOrNull(index % size)
        }
    }

    // Public access
    fun dataAt(index: Int): Any? = contentAt(index)?.value

    fun delegateAt(index: Int): Delegate<*, *>? = contentAt(index)?.delegate

    /**
     * Identity match, first hit, unwrapped positions; null when absent.
     */
    fun indexOf(data: Any): Int? = content.indexOfFirst { it.value === data }
            .takeIf { it >= 0 }

    // Listeners
    interface Listener {
        fun onAttachedToRecyclerView(recyclerView: RecyclerView) = Unit
        fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = Unit
        fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) = Unit
        fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) = Unit
        fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) = Unit
    }

    fun addListener(listener: Listener) { listeners += listener }
    fun removeListener(listener: Listener) { listeners -= listener }
}
