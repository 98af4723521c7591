package fi.hs.android.database.storage

/**
 * Receives the stored value of an entry, or null when nothing is stored under its id.
 */
typealias Callback<T> = (T) -> Unit

/**
 * A key-value store that [fi.hs.android.database.ObservableStorage] keeps loaded entries in.
 */
interface Storage<T> {
    fun set(id: String, data: T)
    fun get(id: String, callback: Callback<T?>)
    fun remove(id: String)
    fun removeAll()
}
