package fi.hs.android.common.api.model

/** Analytics values of a page (an article, a section, a feed). */
interface AnalyticsMetadata {
    val pageType: String
    val pageTitle: String
    val category: String?
    val fullCategory: String?
    val pageVariant: String?
    val pageId: Long?
    val publishedDate: Long?
    val themeTags: String?
    val contentLength: Int?
    val author: String?
    val paywallStatus: String?
    val fullUrl: String?
    val audienceProjectSectionIdAndroid: String?
    val nodeId: Long?
    val tagId: Long?
    val sectionHierarchy: List<String>
}
