/*
 * Keeps one issues hash per feed id in SharedPreferences under a fixed prefix plus the id. The
 * value passed as etag is what gets stored, null deletes the entry, and an unset entry reads as
 * null.
 */
package fi.selbenix.editions.internal.model

import android.content.SharedPreferences

internal class IssuesHashStore(private val sharedPreferences: SharedPreferences) {
    fun saveIssuesHashForFeedId(id: String, etag: String?) {
        if (etag == null) {
            sharedPreferences.edit().remove("fi.selbenix.maggio.library.UserProfile.KEY_ISSUES_HASH" + id).apply()
        } else {
            sharedPreferences.edit().putString("fi.selbenix.maggio.library.UserProfile.KEY_ISSUES_HASH" + id, etag).apply()
        }
    }

    fun issuesHashForFeedId(id: String): String? {
        return sharedPreferences.getString("fi.selbenix.maggio.library.UserProfile.KEY_ISSUES_HASH" + id, null)
    }
}
