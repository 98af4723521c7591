/*
 * Position sync command that carries one content item's UUID and its latest audio position.
 */
package fi.selbenix.booklibraryui.position

import java.util.UUID

internal data class UpdateWithAudioPosition(
    val contentId: UUID,
    val audioPosition: AudioPosition,
) : PositionSyncCommand()
