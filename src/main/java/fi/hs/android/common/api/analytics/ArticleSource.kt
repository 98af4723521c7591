package fi.hs.android.common.api.analytics

import android.net.Uri
import fi.hs.android.common.api.model.PeAnalyticsMetadata
import java.io.Serializable

/**
 * Where this article came from.
 *
 * @param source the name of the first place the document was opened, e.g. "frontpage",
 *               "related" or "swipe". If opened from an open article, it should be "related"
 * @param fromImpression whether the article was opened from an impression
 * @param pageId the ID of your page the user went to the article from.
 *               E.g. for frontpage, it might be "frontpage", for newsfeed "newsfeed-some-news"
 * @param pageName the human readable name of the ID.
 *                 E.g. for frontpage, it might be "Frontpage", for newsfeed's some news might be "Some News"
 * @param referrer the URL that was used as referrer
 * @param singleArticlePlaylist whether the article is opened as a single-article playlist
 */
data class ArticleSource(
    val source: String,
    val fromImpression: Boolean,
    val peAnalyticsMetadata: PeAnalyticsMetadata?,
    val pageId: String?,
    val pageName: String?,
    val referrer: String?,
    val singleArticlePlaylist: Boolean
) : Serializable {

    /**
     * True only when source is exactly "notification", as the NOTIFICATION builder sets it.
     */
    val fromNotification: Boolean = source == "notification"

    val fromWidget: Boolean = source == "widget"

    /**
     * Opens that were not from an impression all report "other": a non-impression "related" open
     * gives "other", while an impression from "frontpage" gives "frontpage".
     */
    val personalizationAnalyticsSource: String =
        when {
            !fromImpression -> "other"
            else -> source
        }

    data class Builder(
        val source: String,
        val fromImpression: Boolean,
        val pageId: String? = null,
        val pageName: String? = null,
        val referrer: String? = null,
        val singleArticlePlaylist: Boolean = false
    ) {
        /**
         * Returns a new Builder and leaves the receiver unchanged, so shared instances such as
         * NOTIFICATION keep their values.
         */
        fun toSingleArticlePlaylist() = copy(singleArticlePlaylist = true)

        fun build(peAnalyticsMetadata: PeAnalyticsMetadata? = null): ArticleSource = ArticleSource(
            source,
            fromImpression,
            peAnalyticsMetadata,
            pageId,
            pageName,
            referrer,
            singleArticlePlaylist
        )

        companion object {
            // These are single shared instances. Builder has only vals, so callers get variants
            // through copy instead of changing them.
            val NOTIFICATION = fromNonImpression("notification", singleArticlePlaylist = true)

            fun RELATED(pageId: String?) = fromNonImpression("related", pageId, singleArticlePlaylist = true, pageName = "")

            val WIDGET = fromNonImpression("widget", singleArticlePlaylist = true)

            val MAGAZINE = fromNonImpression("magazine")

            val ARTICLE_HTML_LINK = fromNonImpression("article-html-link")

            fun APP_LINK(referrer: Uri?) = fromNonImpression("app-link", referrer = referrer?.toString(), singleArticlePlaylist = true)

            fun SWIPE(pageId: String?, pageName: String?) = fromNonImpression("swipe", pageId, pageName = pageName)

            fun LIBRARY_BOOK_REVIEW(pageId: String? = null) = fromNonImpression("library-book-review", pageId)

            // Always a non-impression, so the built source reports "other" for personalization
            // too.
            fun OTHER(pageId: String? = null, singleArticlePlaylist: Boolean = false, pageName: String? = null) =
                Builder("other", false, pageId, pageName = pageName, singleArticlePlaylist = singleArticlePlaylist)

            // pageName has no default and must always be passed, even when it is null.
            fun fromImpression(
                name: String,
                pageId: String? = null,
                referrer: String? = null,
                singleArticlePlaylist: Boolean = false,
                pageName: String?
            ) =
                Builder(name, true, pageId, pageName = pageName, referrer = referrer, singleArticlePlaylist = singleArticlePlaylist)

            fun fromNonImpression(
                name: String?,
                pageId: String? = null,
                referrer: String? = null,
                singleArticlePlaylist: Boolean = false,
                pageName: String? = null
            ) = when (name) {
                // A null name falls back to OTHER, so the source becomes "other".
                null -> OTHER(pageId, singleArticlePlaylist, pageName)
                else -> Builder(name, false, pageId, pageName = pageName, referrer = referrer, singleArticlePlaylist = singleArticlePlaylist)
            }
        }
    }
}
