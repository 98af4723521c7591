/*
 * Batches edits to a SegmentAdapter: the body replaces the content list step by step, then execute
 * refreshes the whole data set once.
 */
package fi.hs.android.recyclerviewsegment

class SegmentAdapterTransaction(private val adapter: SegmentAdapter, private val body: SegmentAdapterTransaction.() -> Unit) {
    fun execute() {
        // Run the transaction
        body()

        // Trigger UI refresh
        adapter.notifyDataSetChanged()
    }

    fun <U: Any> add(delegate: Delegate<U, *>, value: U, at: Int? = null) = addAll(delegate, listOf(value), at)

    /**
     * The delegate is stored only for a new id, so a later delegate reusing an id is not stored.
     */
    fun <U: Any> addAll(delegate: Delegate<U, *>, values: List<U>, startingAt: Int? = null) {
        // A missing index appends; [a,b,c] with [x,y] at 1 becomes [a,x,y,b,c].
        val i = startingAt ?: adapter.content.size

        // Update the list
        adapter.content = adapter.content.take(i) +
                values.map { value -> DelegateAndValue(delegate, value) } +
                adapter.content.drop(i)

        // Add new view type
        if (!adapter.types.containsKey(delegate.id)) adapter.types += delegate.id to delegate
    }

    fun removeRange(index: Int, itemCount: Int? = null) {
        // Defaults to everything from index onward; zero or less leaves the list untouched.
        val n = itemCount ?: (adapter.content.size - index)

        if (n > 0) {
            // Update the list
            val list = adapter.content
            adapter.content = list.take(index) + list.drop(index + n)
        }
    }
}
