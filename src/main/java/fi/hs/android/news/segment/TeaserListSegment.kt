/*
 * Turns one TeaserList into recycler rows by filling the header, item, divider and footer hooks of
 * ListSegment, each of which adds delegate and data pairs to a SegmentTransaction. Every delegate
 * is chosen by the list's theme resource paired with layoutWidth, so the rows of one list share
 * their styling and width. Item rows carry NewsSegment.Data built from the injected services and
 * the click callback. The footer offers more items only in the MORE_AVAILABLE state, while a tail
 * row closes the group in every state.
 */
package fi.hs.android.news.segment

import com.fenravo.android.colorResToColorAttrOrRes
import com.fenravo.android.pass

import fi.hs.android.common.themeRes
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.model.TeaserList
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.database.Database
import fi.hs.android.news.ListFooterDelegateData
import fi.hs.android.news.R
import fi.hs.android.news.TeaserGroupTailDelegateData
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.delegate
import fi.hs.android.news.listFooterDelegate
import fi.hs.android.news.sectionListDividerDelegate
import fi.hs.android.news.teaserGroupHeadDelegate
import fi.hs.android.news.teaserGroupTailDelegate
import fi.hs.android.recyclerviewsegment.Segment

class TeaserListSegment(
    private val analytics: Analytics,
    private val componentProvider: ComponentProvider,
    db: Database,
    private val dialogProvider: DialogProvider,
    private val safe: Safe,
    private val safeLoginManager: SafeLoginManager,
    private val savedArticlesService: SavedArticlesService,
    private val page: RemoteConfig.Page?,
    private val articleSource: ArticleSource.Builder,
    private val layoutWidth: Int,
    private val teaserList: TeaserList,
    private val onTeaserClicked: (String?) -> Unit,
    private val xtraLargeSupported: Boolean
) : ListSegment(db, teaserList) {

    /**
     * A blank title adds no header at all, so an untitled list starts directly with its items.
     * Otherwise the group head and exactly one header row are both added under the same id.
     */
    override fun Segment.SegmentTransaction.addHeaderDelegate(id: Int) {
        if (!teaserList.title.isBlank()) {
            add(teaserGroupHeadDelegate(teaserList.themeRes), id)
            // A section theme selects the section header, which receives the whole TeaserList.
            // Without one, the generic header gets only the title string.
            if (teaserList.sectionTheme != null) {
                add(sectionListHeaderDelegate(teaserList.themeRes to layoutWidth), SectionListHeaderDelegate.Data(id, teaserList))
            } else {
                add(genericListHeaderDelegate(teaserList.themeRes to layoutWidth), GenericListHeaderDelegate.Data(id, teaserList.title))
            }
        }
    }

    override fun Segment.SegmentTransaction.addListItemDelegate(index: Int, teasers: List<Teaser>, teaser: Teaser) {
        // The ids of all teasers in the list are rebuilt for every item, so each row receives the
        // full sibling list. For example, three teasers give each of their three rows the same
        // three ArticleIds.
        val childrenIds = teasers.map { ArticleId(it.id) }
        // The delegate is picked per teaser from layoutWidth and xtraLargeSupported, and
        // teaser.highlight is passed on separately next to the teaser itself.
        add(teaser.delegate(layoutWidth, xtraLargeSupported), NewsSegment.Data(
            analytics, componentProvider, dialogProvider, safeLoginManager, safe, savedArticlesService,
            page, teaser, childrenIds, articleSource, teaser.highlight, onTeaserClicked))
    }

    override fun Segment.SegmentTransaction.addFooterDelegate(id: Int, state: FooterState) {
        when (state) {
            // The literal tracking and label values, the number 10 and maxSizeObservable inherited
            // from ListSegment are all passed through unchanged into the footer data.
            FooterState.MORE_AVAILABLE -> add(listFooterDelegate(teaserList.themeRes to layoutWidth),
                ListFooterDelegateData(
                    id,
                    analytics,
                    "section_list",
                    "click",
                    "Näytä lisää",
                    "eventInfo",
                    10,
                    maxSizeObservable,
                    R.color.metal.colorResToColorAttrOrRes()
                )
            )
            // No footer row is added while loading or when no more items are available.
            FooterState.LOADING -> pass
            FooterState.NONE -> pass
        }

        // This is added after the when block, so the tail closes the group in all three states.
        // Its key is teaserList.hashCode().
        add(
            teaserGroupTailDelegate(teaserList.themeRes to layoutWidth),
            TeaserGroupTailDelegateData(false, teaserList.hashCode())
        )
    }

    override fun Segment.SegmentTransaction.addListItemDividerDelegate(index: Int) {
        // Don't add divider delegate at the first item
        if (index > 0) {
            // The index doubles as the row key, so the dividers before items 1, 2, … get keys 1,
            // 2, …. A list with one item gets no divider.
            add(sectionListDividerDelegate(teaserList.themeRes to layoutWidth), index)
        }
    }
}
