/*
 * Position sync command that carries a new user key string.
 */
package fi.selbenix.booklibraryui.position

internal data class UpdateUser(
    val userKey: String,
) : PositionSyncCommand()
