package fi.selbenix.booklibraryui.position

/**
 * Load state holding the stored data that was read.
 */
internal data class Updated(
    val storedData: StoredData,
) : LoadState()
