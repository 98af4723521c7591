/*
 * Scales a crossword puzzle's geometry into view pixels and holds each box's view state: focus,
 * highlight colour and typed character, keyed by box id. The init block builds view models only
 * for active boxes. A tap goes through modelWithBoxTapped, which may flip the orientation before
 * modelWithBoxActivated clears every highlight and repaints the word that holds the box. The
 * model* methods change this instance in place and return it. Fill state can be read or restored
 * as an id-to-character map.
 */
package fi.selbenix.maggio.reader.crosswords

import android.graphics.Color
import android.graphics.Rect
import kotlin.math.roundToInt

class PuzzleViewModel(
    private val puzzle: CrosswordsModel,
    private val scale: Float
) {
    private val focusBoxColor = -2130706688 // #80FFFF00
    private val activeRowBoxColor = -2133601325 // #80D3D3D3
    /**
     * Keyed by box id and filled only for active boxes, so inactive or unknown ids look up to
     * null.
     */
    val boxViewModels = HashMap<String, PuzzleBoxViewModel>()

    val rect: Rect
    var orientation = CrosswordsOrientation.HORIZONTAL
        private set
    val backgroundColor: Int = Color.TRANSPARENT

    init {
        val r = puzzle.rect()
        rect = Rect(
            (r.left * scale).roundToInt(), (r.top * scale).roundToInt(),
            (r.right * scale).roundToInt(), (r.bottom * scale).roundToInt()
        )
        createBoxViewModels()
    }

    /**
     * A linear scan returns the first focused box; clearFocus followed by the single focus
     * assignment in modelWithBoxActivated leaves at most one box focused.
     */
    val activeBoxView: PuzzleBoxViewModel?
        get() {
        for (boxVM in boxViewModels.values) {
            if (boxVM.hasFocus) {
                return boxVM
            }
        }

        return null
    }

    fun modelWithBoxTapped(boxId: String): PuzzleViewModel {
        val boxVM = boxViewModels[boxId]

        // An unknown id goes straight to modelWithBoxActivated, which returns this unchanged.
        if (boxVM == null) {
            return this.modelWithBoxActivated(boxId)
        }

        // Tapping the focused box again switches the word direction
        if (boxVM.hasFocus) {
            val newOrientation = if (orientation == CrosswordsOrientation.VERTICAL) {
                CrosswordsOrientation.HORIZONTAL
            } else {
                CrosswordsOrientation.VERTICAL
            }
            orientation = newOrientation
        }

        return modelWithBoxActivated(boxId)
    }

    fun modelWithBoxActivated(boxId: String): PuzzleViewModel {
        val boxVM = boxViewModels[boxId] ?: return this

        clearFocus()
        // The word is found by the box's position in puzzle.boxes, not by its id; returned ids
        // with no view model are skipped below.
        val words = puzzle.wordForBox(boxVM.idx, orientation)
        for (id in words) {
            val wordBox = boxViewModels[id]
            if (wordBox != null) {
                // The tapped box gets the focus colour and the rest of the word the row colour; if
                // boxId is not in the returned word, no box gains focus.
                if (id == boxId) {
                    wordBox.backgroundColor = focusBoxColor
                    wordBox.hasFocus = true
                } else {
                    wordBox.backgroundColor = activeRowBoxColor
                }
            }
        }
        return this
    }

    fun modelWithCharChange(boxId: String, char: String): PuzzleViewModel {
        boxViewModels[boxId]?.char = char
        return this
    }

    fun modelWithNoFocus(): PuzzleViewModel {
        clearFocus()
        return this
    }

    fun fillState(): Map<String, String> {
        return boxViewModels.entries.map { entry -> entry.key to entry.value.char }.toMap()
    }

    fun setFillState(state: Map<String, String>) {
        for ((id, vm) in boxViewModels) {
            // Ids missing from state are cleared to an empty string, so the map replaces the whole
            // grid rather than merging into it.
            vm.char = state[id] ?: ""
        }
    }

    private fun clearFocus() {
        for (boxVM in boxViewModels.values) {
            boxVM.backgroundColor = Color.TRANSPARENT
            boxVM.hasFocus = false
        }
    }

    private fun createBoxViewModels() {
        // idx counts inactive boxes too, so it stays the box's index in puzzle.boxes for later
        // wordForBox calls.
        puzzle.boxes.forEachIndexed { idx, box ->
            if (box.active) {
                val r = box.rect()
                val scaledRect = Rect(
                    (r.left * scale).roundToInt(), (r.top * scale).roundToInt(),
                    (r.right * scale).roundToInt(), (r.bottom * scale).roundToInt()
                )
                val boxVM = PuzzleBoxViewModel(
                    idx,
                    box.id,
                    scaledRect,
                    Color.TRANSPARENT,
                    false,
                    ""
                )
                boxViewModels[box.id] = boxVM
            }
        }
    }

}
