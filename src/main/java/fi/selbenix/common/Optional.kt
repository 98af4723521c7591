package fi.selbenix.common

/**
 * Container for an arbitrary value.
 */
data class Optional<out T>(val value: T?) {
    /**
     * True iff the container has a value.
     */
    val hasValue = value != null

    companion object {
        /**
         * Construct an empty container.
         */
        fun <T> empty(): Optional<T> {
            // hasValue is false here; a non-null value makes it true.
            return Optional(null)
        }
    }
}
