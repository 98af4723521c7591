/*
 * Describes a paywall feed response as Gson-mapped data classes, where the content carries a list
 * of CapiPaywallResponse items along with query, header and display options. Gson fills the nested
 * classes from the top class down, matching JSON keys by property name or by @SerializedName where
 * they differ. Every property has a default, so Kotlin emits a no-argument constructor and keys
 * missing from the JSON keep those defaults.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import fi.pridarel.core.dealer2.data.CapiPaywallResponse

@Keep
data class CapiPaywall2Response constructor(
    val content: Content = Content(),
    val generated: Long = 0,
    val id: String = "",
    val label: Any = Any(),
    val link: Any = Any(),
    val options: Options = Options(),
    @SerializedName("parent_id")
    val parentId: Any = Any(),
    val placeholder: Any = Any(),
    @SerializedName("source_feed_type")
    val sourceFeedType: String = "",
    @SerializedName("source_item_type")
    val sourceItemType: String = "",
    val switches: Any = Any(),
    val type: String = "",
    val uuid: String = ""
) {
    /**
     * hits is read from the payload as given and is not derived from the size of items.
     */
    @Keep
    data class Content constructor(
        @SerializedName("default_item_style")
        val defaultItemStyle: String = "",
        val generated: Long = 0,
        val headers: Headers = Headers(),
        val hits: Int = 0,
        val items: List<CapiPaywallResponse> = listOf(),
        val query: Query = Query(),
        val responseContext: List<Any> = listOf()
    ) {
        /**
         * The JSON key contains a hyphen, so it needs the explicit serialized name.
         */
        @Keep
        data class Headers constructor(
            @SerializedName("Cache-Control")
            val cacheControl: String = ""
        )

        @Keep
        data class Query constructor(
            val params: Params = Params(),
            val url: String = ""
        ) {
            @Keep
            data class Params constructor(
                val app: String = "",
                val client: String = ""
            )
        }
    }

    /**
     * Options has its own Headers type, with the same single Cache-Control key as the one inside
     * Content.
     */
    @Keep
    data class Options constructor(
        @SerializedName("carousel_tabs_from")
        val carouselTabsFrom: String = "",
        @SerializedName("content_align")
        val contentAlign: String = "",
        val headers: Headers = Headers(),
        @SerializedName("no_label_action")
        val noLabelAction: Boolean = false,
        @SerializedName("preload_items")
        val preloadItems: Boolean = false,
        val style: String = ""
    ) {
        @Keep
        data class Headers constructor(
            @SerializedName("Cache-Control")
            val cacheControl: String = ""
        )
    }
}
