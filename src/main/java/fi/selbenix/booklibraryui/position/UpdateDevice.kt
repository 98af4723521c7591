/*
 * Position sync command that carries a new device key string.
 */
package fi.selbenix.booklibraryui.position

internal data class UpdateDevice(
    val deviceKey: String,
) : PositionSyncCommand()
