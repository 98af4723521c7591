package fi.pridarel.core.base.utils

/**
 * An error the player reports to its host, with the kind the host decides on.
 */
open class PlayerErrorEvent(
    val type: Type,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause) {

    enum class Type {
        NonFatal,
        PlaybackError,
        RecoverableDataSourceError,
        BufferingForLongTime,
        LimitFull,
        Forbidden,
        NotFound,
        Geoblocked,
        Casting
    }
}
