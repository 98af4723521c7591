package fi.hs.android.common.api.model

/** A newspaper or magazine whose issues are listed in the archive. */
interface Paper {
    val title: String
    val url: String
    val collection: String
    val productTag: String
}
