/*
 * Position sync command that carries one content item's UUID and its latest EPUB position.
 */
package fi.selbenix.booklibraryui.position

import java.util.UUID

internal data class UpdateWithEpubPosition(
    val contentId: UUID,
    val epubPosition: EpubPosition,
) : PositionSyncCommand()
