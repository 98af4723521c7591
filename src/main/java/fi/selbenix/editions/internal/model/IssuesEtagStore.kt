/*
 * Stores issue-feed ETags in SharedPreferences: one global value through etag, and one per feed
 * under the same base key with the feed id appended. Storing null deletes the entry, so a later
 * read returns null.
 */
package fi.selbenix.editions.internal.model

import android.content.SharedPreferences

private const val KEY_ISSUES_ETAG = "fi.selbenix.maggio.library.UserProfile.KEY_ISSUES_ETAG"

internal class IssuesEtagStore(private val sharedPreferences: SharedPreferences) {
    var etag: String?
        get() = sharedPreferences.getString(KEY_ISSUES_ETAG, null)
        set(value) {
            if (value == null) {
                sharedPreferences.edit().remove(KEY_ISSUES_ETAG).apply()
            } else {
                sharedPreferences.edit().putString(KEY_ISSUES_ETAG, value).apply()
            }
        }

    /**
     * Feed entries share the etag property's key as a prefix, so an empty id reads and writes the
     * same entry as etag.
     */
    fun saveEtagForFeedId(id: String, etag: String?) {
        if (etag == null) {
            sharedPreferences.edit().remove(KEY_ISSUES_ETAG + id).apply()
        } else {
            sharedPreferences.edit().putString(KEY_ISSUES_ETAG + id, etag).apply()
        }
    }

    fun etagForFeedId(id: String): String? {
        return sharedPreferences.getString(KEY_ISSUES_ETAG + id, null)
    }
}
