/*
 * Shows a news feed for one tag. A tag card comes first, followed by the standard news segment
 * from the base fragment. The page config is built from the fragment's page id and title.
 */
package fi.hs.android.tag

import android.content.Context
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.CardProvider
import fi.hs.android.news.NewsFragment
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.constantSegment
import fi.hs.android.tag.koin.TagPageProvider
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import org.koin.android.ext.android.inject

class TagFeedFragment : NewsFragment() {
    val tagPageProvider: TagPageProvider by inject()
    val tagCardProvider: CardProvider.Tag by inject()
    /**
     * Built once on first access from newsPageId and newsPageTitle, and never updated after that,
     * so it stays fixed for the fragment's lifetime.
     */
    override val pageObservable: Observable<RemoteConfig.Page.FeedPage> by lazy {
        immutableObservable(tagPageProvider.getTagPage(newsPageId, newsPageTitle))
    }

    override fun createNewsSegment(context: Context): Segment<*> =
        constantSegment {
            // The tag card comes first, above the news feed, with the tag's page id.
            tagCardProvider.create(newsPageId).add(
                this,
                context,
                componentProvider,
                immutableObservable(newsPageId),
                remoteConfigComponent
            )
            // Added after the card, so the feed comes below it in the same constant segment.
            addSegment(super.createNewsSegment(context))
        }

    companion object {
        /**
         * Passes tagId and tagName to setArguments, which returns the configured fragment.
         */
        fun createFragment(tagId: String, tagName: String): TagFeedFragment {
            return TagFeedFragment().setArguments(tagId, tagName)
        }
    }
}
