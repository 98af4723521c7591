package fi.selbenix.editions

/**
 * The analytics events of the reader; [id] is the event's name as the reader writes it.
 */
enum class AnalyticsEventId(val id: String) {
    EVENT_DID_NAVIGATE_TO_PAGE("Did navigate to page"),
    EVENT_DID_START_FILLING_CROSSWORD("Did start filling crossword"),
    EVENT_DID_NAVIGATE_TO_THUMBNAIL_GRID("Did navigate to page grid view"),
    EVENT_DID_ROTATE("Did rotate to orientation"),
    EVENT_DID_OPEN_TOC("Did open TOC list"),
    EVENT_DID_CLOSE_TOC("Did close TOC list"),
    EVENT_DID_DESTROY_READING_ACTIVITY("Did destroy reading activity"),
    EVENT_PAGE_DID_OPEN_LINK("Page did open link"),
}
