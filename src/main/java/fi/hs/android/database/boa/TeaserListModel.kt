/*
 * Teaser list data whose raw listTemplate string is mapped to a ListTemplate value when the object
 * is built.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.TeaserList

@JsonClass(generateAdapter = true)
data class TeaserListModel(
    override val title: String,
    override val url: String,
    override val count: Int,
    override val sectionTheme: String?,
    @Json(name = "listTemplate") val _listTemplate: String
) : TeaserList(), LaneItemRaw {
  /**
   * The first constant whose names include the raw string wins; no match gives UNKNOWN.
   */
  override val listTemplate: ListTemplate =
      ListTemplate.values().find { it.names.contains(_listTemplate) }
          ?: ListTemplate.UNKNOWN
}
