package fi.selbenix.booklibraryui.model

interface ReadingListHost {

    /**
     * The current reading list.
     */
    fun readingList(): ReadingList?

    /**
     * Called following a reading list change.
     */
    fun onDidUpdateReadingList(list: ReadingList, previousList: ReadingList?)

    /**
     * The button title is nullable, so a placeholder can have a description and no button.
     */
    data class EmptyListPlaceholderStrings(
        val description: String,
        val buttonTitle: String?,
    )

    fun emptyListPlaceholder(): EmptyListPlaceholderStrings?

    fun onEmptyListPlaceholderButtonClicked()
}
