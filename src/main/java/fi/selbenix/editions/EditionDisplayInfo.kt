/*
 * Display fields for one edition: cover size, title, optional description, dates, free flag.
 */
package fi.selbenix.editions

import fi.selbenix.common.IntSize

import java.util.Date

data class EditionDisplayInfo(
    val coverSize: IntSize,
    val title: String,
    val description: String?,
    val date: Date,
    val downloadDate: Date?,
    val isFree: Boolean,
)
