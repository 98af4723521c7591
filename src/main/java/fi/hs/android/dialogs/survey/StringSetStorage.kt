package fi.hs.android.dialogs.survey

/** A persisted set of strings. */
interface StringSetStorage {
    fun get(): Set<String>
    fun set(value: Set<String>)
}
