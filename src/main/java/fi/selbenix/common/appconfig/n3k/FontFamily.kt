/*
 * Groups a list of font sources under one family name.
 */
package fi.selbenix.common.appconfig.n3k

public data class FontFamily(
    val familyName: String,
    val sources: List<FontSource>
)
