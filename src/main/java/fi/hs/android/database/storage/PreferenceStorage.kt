/*
 * Stores strings in private shared preferences under the given name. Writes go through apply,
 * which commits to disk asynchronously, while get reads the value and invokes the callback at once
 * on the caller's thread.
 */
package fi.hs.android.database.storage

import android.content.Context

class PreferenceStorage(context: Context, name: String) : Storage<String> {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun set(id: String, data: String) = preferences.edit().putString(id, data).apply()
    /**
     * Passes null when no value is stored for the id.
     */
    override fun get(id: String, callback: Callback<String?>) = callback(preferences.getString(id, null))
    override fun remove(id: String) = preferences.edit().remove(id).apply()
    override fun removeAll() = preferences.edit().clear().apply()
}
