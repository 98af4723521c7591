package fi.hs.android.database

import fi.hs.android.database.storage.Callback
import fi.hs.android.database.storage.Storage

/**
 * A storage that keeps nothing: every entry reads as missing. Used where the responses are
 * cached elsewhere (the HTTP cache of the network client).
 */
class DummyStorage : Storage<String> {
    override fun set(id: String, data: String) = Unit
    override fun get(id: String, callback: Callback<String?>) = callback(null)
    override fun remove(id: String) = Unit
    override fun removeAll() = Unit
}
