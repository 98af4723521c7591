package fi.selbenix.maggio.reader.crosswords

/**
 * Input from a [PuzzleView], keyed by box id.
 */
interface PuzzleViewListener {
    fun charChanged(boxId: String, char: String)

    fun boxTapped(boxId: String)

    fun switchOrientation()

    fun goBack()
}
