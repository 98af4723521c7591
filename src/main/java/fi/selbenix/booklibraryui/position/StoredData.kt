package fi.selbenix.booklibraryui.position

/**
 * Persisted device keys, looked up by user key.
 */
private data class StoredData(
    val deviceKeys: Map<String, String>
)
