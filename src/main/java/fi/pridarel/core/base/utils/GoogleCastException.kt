package fi.pridarel.core.base.utils

/**
 * A failure in the cast layer; fatal ones end the cast session.
 */
class GoogleCastException(
    message: String,
    val fatal: Boolean,
    cause: Throwable? = null
) : Exception(message, cause)
