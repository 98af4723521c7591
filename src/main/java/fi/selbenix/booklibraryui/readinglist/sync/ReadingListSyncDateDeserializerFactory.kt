/*
 * Builds a DateParser from four date formats, listed with the reading-list format first and the
 * milliseconds-with-Z format last.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import fi.selbenix.common.appconfig.DateFormatFactory
import fi.selbenix.common.appconfig.DateParser

object ReadingListSyncDateDeserializerFactory {
    fun create(): DateParser =
        listOf(
            DateFormatFactory.readingListDateFormat(),
            DateFormatFactory.readingListFallbackDateFormat(),
            DateFormatFactory.booksJsonDateFormat(),
            DateFormatFactory.millisecondsWithZDateFormat(),
        ).let { DateParser(it) }
}
