/*
 * Maps a JSON ad metadata object onto the AdMetadata interface through a Moshi-generated adapter.
 * Keys given in @Json are bound to renamed properties, while the other properties use their own
 * names as keys.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.AdMetadata

/**
 * When the JSON has no disableAds key, disableAds falls back to an exact, case-sensitive
 * comparison of ad_disable_ads with "true". So "true" gives true, while "True" or "1" gives false.
 */
@JsonClass(generateAdapter = true)
data class AdMetadataModel(
    @Json(name = "ad_site_name")
    override val site: String,
    @Json(name = "ad_page_category")
    override val pageCategory: String,
    @Json(name = "page_fullcategory")
    override val pageFullCategory: String?,
    @Json(name = "ad_page_subcategory")
    override val pageSubCategory: String?,
    @Json(name = "ad_tags")
    override val tags: List<String>,
    internal val ad_disable_ads: String,
    override val disableAds: Boolean = ad_disable_ads == "true",
    @Suppress("UNUSED") internal val ad_context: String?,
    @Suppress("UNUSED") internal val ad_wallpaper_allowed: String,
    @Json(name = "page_type")
    val pageType: String,
    @Suppress("UNUSED") internal val page_id: Long?,
    @Json(name = "page_title")
    val pageTitle: String,
    @Suppress("UNUSED") internal val page_content_length: Int?,
    @Json(name = "page_author")
    val pageAuthor: String?,
    @Suppress("UNUSED") internal val page_variant: String?,
    @Suppress("UNUSED") internal val page_has_video: String,
    @Json(name = "leikiKeywords")
    override val leiki: LeikiModel?
) : AdMetadata
