/*
 * Memoizes delegates per key: the first lookup runs creator and stores the result in the given
 * map, and later lookups reuse it.
 */
package fi.hs.android.recyclerviewsegment

@Suppress("UNCHECKED_CAST")
internal class BindingDelegateCache<K>(
    private val cache: MutableMap<K , BindingDelegate<*, *>>,
    private val creator: (K) -> BindingDelegate<*, *>
) : (K) -> BindingDelegate<*, *> {
    override fun invoke(key: K): BindingDelegate<*, *> {
        return cache.getOrPut(key, {creator(key)})
    }
}
