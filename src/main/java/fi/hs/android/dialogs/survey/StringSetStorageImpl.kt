/*
 * Persists one string set under a fixed SharedPreferences key, reading an empty set when nothing
 * is stored; writes are applied asynchronously.
 */
package fi.hs.android.dialogs.survey

import android.content.SharedPreferences

class StringSetStorageImpl(
    private val prefs: SharedPreferences,
    private val key: String
) : StringSetStorage {

    override fun get(): Set<String> = prefs.getStringSet(key, emptySet()) ?: emptySet()

    override fun set(value: Set<String>) {
        prefs.edit().putStringSet(key, value).apply()
    }
}
