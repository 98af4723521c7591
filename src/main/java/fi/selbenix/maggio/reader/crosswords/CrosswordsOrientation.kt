package fi.selbenix.maggio.reader.crosswords

/**
 * The direction in which a crossword word is entered.
 */
enum class CrosswordsOrientation {
    HORIZONTAL,
    VERTICAL
}
