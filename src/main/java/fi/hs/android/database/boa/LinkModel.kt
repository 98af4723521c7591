/*
 * Holds the data for a link, and its constructor defaults picture to null and showPaywall to true,
 * which the generated adapter uses for absent keys.
 */
package fi.hs.android.database.boa

import android.content.Context

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.Link
import fi.hs.android.database.DatabaseUtils

@JsonClass(generateAdapter = true)
data class LinkModel(
    override val id: String,
    override val date: Long,
    override val mainHeader: String,
    override val storyLogo: String?,
    override val picture: BoaPictureModel? = null,
    override val paidType: String?,
    override val showPaywall: Boolean = true,
    override val sectionName: String?,
    override val sectionTheme: String?
) : Link {
    /**
     * A date of 0 gives an empty string rather than null, and any other value is formatted by
     * DatabaseUtils with the given context.
     */
    override fun getFormattedDate(context: Context): String? {
        if (date == 0L) return ""
        return DatabaseUtils.formattedArticleDate(context, date)
    }
}
