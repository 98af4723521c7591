/*
 * Position sync command that carries stored device keys as a map from string to string.
 */
package fi.selbenix.booklibraryui.position

internal data class UpdateWithStoredKeys(
    val deviceKeys: Map<String, String>,
) : PositionSyncCommand()
