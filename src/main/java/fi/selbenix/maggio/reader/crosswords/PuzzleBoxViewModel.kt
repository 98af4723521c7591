/*
 * Holds the drawing state of one puzzle box; colour, focus and character can change after
 * creation.
 */
package fi.selbenix.maggio.reader.crosswords

import android.graphics.Rect

class PuzzleBoxViewModel(
    val idx: Int,
    val id: String,
    val rect: Rect,
    var backgroundColor: Int,
    var hasFocus: Boolean,
    var char: String
)
