/*
 * Wraps a predicate so that each invocation returns the same stored function, unchanged.
 */
package fi.hs.android.recyclerviewsegment

@Suppress("UNCHECKED_CAST")
internal class GetterFunctionProvider<in T>(
    private val getterFunction: (T) -> Boolean
) : () -> (T) -> Boolean {
    override fun invoke(): (T) -> Boolean {
        return getterFunction
    }
}
