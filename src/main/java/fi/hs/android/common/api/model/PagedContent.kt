package fi.hs.android.common.api.model

/** A page of a paged list; [next] is the start of the next page, null on the last page. */
interface PagedContent {
    val count: Int
    val next: Int?
}
