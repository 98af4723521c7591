package fi.hs.android.recyclerviewsegment

/**
 * Holds a delegate and a corresponding value.
 *
 * Equality and hash code are based on both the delegate and the value.
 */
data class DelegateAndValue<out T : Any, out B : SegmentAdapterViewHolder>(
    val delegate: Delegate<@UnsafeVariance T, B>,
    val value: T
) {
    /**
     * Both casts are unchecked; holder must come from this delegate's createViewHolder, or onBind
     * may throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun onBind(holder: SegmentAdapterViewHolder) {
        (delegate as Delegate<T, B>).onBind(holder as B, value)
    }
}
