/*
 * Position sync command that wraps a single ServerState value.
 */
package fi.selbenix.booklibraryui.position

internal data class UpdateWithServerState(
    val serverState: ServerState,
) : PositionSyncCommand()
