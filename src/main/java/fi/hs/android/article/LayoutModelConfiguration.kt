package fi.hs.android.article

/**
 * As a data class, equality compares the parts lists element by element.
 */
data class LayoutModelConfiguration(val parts: List<Part>)
