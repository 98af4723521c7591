/*
 * Helpers for the widget: turning a feed page result into news items and formatting a temperature
 * with an explicit plus sign.
 */
@file:JvmName("DataHandlerKt")

package fi.hs.android.widget

import android.content.Context

import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.toOption
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.Teaser

import info.ljungqvist.yaol.Observable

/**
 * Non-Teaser items are dropped, and at most 20 are kept. A failed result or no teasers gives null
 * instead of an empty list.
 */
fun Observable<DbResult<Feed>>.newsItems(context: Context): Observable<List<DataHandler.NewsItem>?> = map { pageResult ->
    pageResult.toOption()?.items?.mapNotNull { it as? Teaser }?.ifEmpty { null }?.take(20)?.map {
        DataHandler.NewsItem(it.id, it.mainHeader, it.formattedDate(context))
    }?.toList()
}

/**
 * For example, 5 gives "+5°", 0 gives "0°" and -3 gives "-3°".
 */
fun Int.formatTemperature(): String = if (this > 0) "+$this°" else "$this°"
