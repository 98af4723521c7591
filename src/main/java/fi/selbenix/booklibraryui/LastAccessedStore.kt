/*
 * Records per-GUID last-access times as epoch milliseconds in private shared preferences, keyed by
 * the GUID's string form.
 */
package fi.selbenix.booklibraryui

import android.content.Context
import android.content.SharedPreferences
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import java.util.Date

class LastAccessedStore(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "fi.selbenix.booklibraryui.LastAccessedStore",
        Context.MODE_PRIVATE
    )

    fun lastAccessDate(guid: Guid): Date? {
        // -1 marks a missing entry, so any negative stored value also reads as null.
        val stamp = preferences.getLong(guid.toString(), -1)
        return if (stamp >= 0) Date(stamp) else null
    }

    fun setLastAccessDate(guid: Guid) {
        val now = Date()
        Log.debug { "Setting last access date for '$guid' to '$now'" }
        preferences.edit().putLong(guid.toString(), now.time).apply()
    }
}
