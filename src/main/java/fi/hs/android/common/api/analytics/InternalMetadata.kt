/*
 * Builds analytics metadata for a section page from a title and a section path; the page type is
 * fixed, and every other field starts null and can be set afterwards.
 */
package fi.hs.android.common.api.analytics

import fi.hs.android.common.api.model.AnalyticsMetadata

class InternalMetadata(
    override val pageTitle: String,
    override val sectionHierarchy: List<String>
) : AnalyticsMetadata {
    override var author: String? = null
    /**
     * The last section in the path, e.g. ["news", "sports"] gives "sports"; null when the list is
     * empty.
     */
    override val category: String? = sectionHierarchy.lastOrNull()
    override val pageType: String = "section"
    override var pageId: Long? = null
    override var pageVariant: String? = null
    override var fullUrl: String? = null
    override var fullCategory: String? = null
    override var themeTags: String? = null
    override var paywallStatus: String? = null
    override var publishedDate: Long? = null
    override var nodeId: Long? = null
    override var tagId: Long? = null
    override var audienceProjectSectionIdAndroid: String? = null
    override var contentLength: Int? = null

    /**
     * Shows only the title and hierarchy, not the settable fields.
     */
    override fun toString(): String = "InternalMetadata(pageTitle = [$pageTitle], sectionHierarchy = [$sectionHierarchy])"
}
