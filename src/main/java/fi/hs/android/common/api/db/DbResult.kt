/*
 * Models the outcome of an article or data lookup as either a Success holding a value or one of
 * several Failure kinds. Every result carries a reload callback that takes a Boolean. map changes
 * a Success's value and keeps its reload, while a Failure returns itself unchanged; this is
 * allowed because Failure is a DbResult<Nothing>, and covariance makes that a subtype of every
 * DbResult<U>.
 */
package fi.hs.android.common.api.db

sealed class DbResult<out T> {
    abstract val reload: (Boolean) -> Unit

    class Success<T>(val value: T, override val reload: (Boolean) -> Unit) : DbResult<T>() {
        override fun <U> map(mapping: (T) -> U) = Success(mapping(value), reload)

        // Equality ignores the reload callback.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Success<*>
            return value == other.value
        }

        /**
         * This matches equals by hashing only the value, and a null value hashes to 0.
         */
        override fun hashCode() = value?.hashCode() ?: 0

        override fun toString() = "Success(value=$value, reload=$reload)"
    }

    sealed class Failure(override val reload: (Boolean) -> Unit) : DbResult<Nothing>() {
        override fun <U> map(mapping: (Nothing) -> U): Failure = this

        class NetworkError(
            val message: String,
            reload: (Boolean) -> Unit
        ) : Failure(reload) {
            override fun toString() = "NetworkError[$message]"
        }

        class ParseError(reload: (Boolean) -> Unit) : Failure(reload)

        class NoDataError(reload: (Boolean) -> Unit) : Failure(reload)

        class NoEntry(reload: (Boolean) -> Unit) : Failure(reload)

        /**
         * Failures that have nothing to retry get a reload callback that does nothing.
         */
        object NotReady : Failure({})

        object NoUrl : Failure({})
        data class MissingParameter(val parameter: String) : Failure({})
    }

    /**
     * Transforms only a successful value, so a chain of map calls keeps the first failure it
     * meets.
     */
    abstract fun <U> map(mapping: (T) -> U): DbResult<U>
}
