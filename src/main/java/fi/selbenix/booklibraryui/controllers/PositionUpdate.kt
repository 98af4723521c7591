/*
 * Pairs a flag for continuous updates with a callback that receives a guid, an optional marker and
 * an optional position.
 */
package fi.selbenix.booklibraryui.controllers

import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.common.Guid

data class PositionUpdate(
    val continuousUpdates: Boolean,
    val callback: (isbn: Guid, accuracy: PositionMarker?, position: Position?) -> Unit
)
