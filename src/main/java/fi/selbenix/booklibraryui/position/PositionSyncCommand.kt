package fi.selbenix.booklibraryui.position

/**
 * The commands of the position sync store: its reducer (PositionSyncReducerContext.reduce) turns
 * each into a new state and the effects to run.
 */
sealed class PositionSyncCommand

/** Reads the user's positions from the server. */
object ReadFromServer : PositionSyncCommand()

/** Uploads the local positions waiting for upload. */
object UploadPositions : PositionSyncCommand()

/** Forgets the uploaded positions after a successful upload. */
object ClearUploadList : PositionSyncCommand()

/** Lets the next position change schedule an upload after a failed one; the positions stay. */
object UploadFailed : PositionSyncCommand()

/** Forgets the user's keys and positions, e.g. after logging out. */
object ClearUserState : PositionSyncCommand()
