/*
 * Keeps up to five recent search queries in a preference as a JSON string list, exposed as an
 * observable list that value reads and writes.
 */
package fi.hs.android.search

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.fenravo.android.isNonNull
import com.squareup.moshi.Moshi
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.createObservablePreferenceFactory

class SearchHistory(context: Context) {

    val history: MutableObservable<List<String>> = createObservablePreferenceFactory(context, "SearchHistory").run {
        val moshi = Moshi.Builder().build()
        val listType = moshi.adapter<List<String>>(object : TypeToken<List<String>>() {}.type)
        // A missing preference defaults to the JSON of an empty list.
        stringPreference("SEARCH_HISTORY") { emptyList<String>().let { listType.toJson(it) }!! }
            .twoWayMap({ listType.fromJson(it).isNonNull() }, { _, value -> listType.toJson(value)!! })
    }

    var value by history

    fun clear() {
        value = emptyList()
    }

    fun add(query: String) {
        // Newest first, without duplicates: [a, b, c, d, e] plus c gives [c, a, b, d, e], then
        // plus f gives [f, c, a, b, d].
        value = (listOf(query) + value.asSequence().filter { it != query }).take(5)
    }
}
