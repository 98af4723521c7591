package fi.hs.android.database

import fi.hs.android.database.storage.Callback
import fi.hs.android.database.storage.Storage

/**
 * A storage that keeps nothing, so it has nothing to read back: a read is never answered and the
 * entry stays not ready until the network's answer (or error) arrives. Used where the responses
 * are cached elsewhere (the HTTP cache of the network client).
 */
class DummyStorage : Storage<String> {
    override fun set(id: String, data: String) = Unit
    override fun get(id: String, callback: Callback<String?>) = Unit
    override fun remove(id: String) = Unit
    override fun removeAll() = Unit
}
