/*
 * An item's live state and a title it may carry.
 */
package fi.hs.android.common.api.model

interface LiveArticle {
    val isLive: Boolean
    val liveTitle: String?
}
