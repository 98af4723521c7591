/*
 * Models a paged feed of lane items with optional ad and analytics metadata; count is by default
 * the size of the item list.
 */
package fi.hs.android.common.api.model

open interface Feed : SectionThemeHolder, PagedContent {
    abstract val adMetadata: AdMetadata?
        get

    abstract val analyticsMetadata: AnalyticsMetadata?
        get

    abstract val items: List<LaneItem>
        get

    override val count: Int
        get() = items.size
    companion object {
        /**
         * Wraps a plain list as a single-page feed: next is null, and the metadata and theme are
         * null too.
         */
        fun ofItems(items: List<LaneItem>): Feed {
            return object : Feed {
                override val adMetadata: AdMetadata? = null
                override val analyticsMetadata: AnalyticsMetadata? = null
                override val next: Int? = null
                override val sectionTheme: String? = null
                override val items: List<LaneItem> = items
            }
        }
    }
}
