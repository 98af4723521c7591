package fi.selbenix.common

/**
 * Runs [block] and returns its result, or null when it throws. The exception is logged unless
 * [logError] is false.
 */
inline fun <T> tryCatch(logError: Boolean = true, block: () -> T): T? =
    try {
        block()
    } catch (e: Exception) {
        if (logError) Log.warn(e)
        null
    }
