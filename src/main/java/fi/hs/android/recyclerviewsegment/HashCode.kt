package fi.hs.android.recyclerviewsegment

/**
 * Implemented by delegation (`: HashCode by hashCodeOf(id)`) so an item's hash code, which the
 * adapter's stable item ids are made of, comes from the given value only.
 */
interface HashCode {
    override fun hashCode(): Int
}

private class HashCodeOf(private val value: Any?) : HashCode {
    override fun hashCode(): Int = value.hashCode()
}

fun hashCodeOf(value: Any?): HashCode = HashCodeOf(value)

@JvmName("hashCodeOfReceiver")
fun Any?.hashCodeOf(): HashCode = HashCodeOf(this)
