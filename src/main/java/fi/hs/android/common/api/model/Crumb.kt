package fi.hs.android.common.api.model

/** A run of paragraph text: plain, marked (bold, drop cap ...) or a link. */
interface Crumb {
    val content: String
    val href: String?
    val type: String
    val marks: List<String>
    val assetId: String?
}
