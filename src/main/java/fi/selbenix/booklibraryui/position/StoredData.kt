/*
 * Persisted device keys, stored as a map from user key to device key.
 */
package fi.selbenix.booklibraryui.position

internal data class StoredData(
    val deviceKeys: Map<String, String>
)
