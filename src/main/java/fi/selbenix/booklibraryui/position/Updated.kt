package fi.selbenix.booklibraryui.position

/**
 * Load state holding stored data; private, so only this file can construct it.
 */
private data class Updated(
    val storedData: StoredData,
) : LoadState()
