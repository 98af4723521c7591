package fi.selbenix.booklibraryui.position

/**
 * Where PositionSyncLocalStore is with reading its stored data: not started, started, or read.
 */
internal sealed class LoadState

internal object Initial : LoadState()
