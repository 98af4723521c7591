package fi.hs.android.database

import com.fenravo.android.isNonNull
import com.squareup.moshi.Moshi

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.database.storage.Storage

import java.lang.reflect.Type

class MoshiObservableStorage(
    storage: Storage<String>,
    val moshi: Moshi,
    networkMonitor: NetworkMonitor,
    defaultMissingValue: ((Boolean) -> Unit) -> DbResult.Failure
) : ObservableStorage<String>(storage, networkMonitor, defaultMissingValue) {

    /**
     * T is not checked, because the adapter comes from a runtime Type. Malformed JSON makes
     * fromJson throw instead.
     */
    override fun <T> toDbEntryType(input: String, type: Type): T =
        moshi.adapter<T>(type).fromJson(input).isNonNull()
}
