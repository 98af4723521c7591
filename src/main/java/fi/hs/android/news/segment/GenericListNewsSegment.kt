/*
 * Builds the rows of a themed generic teaser list by overriding the hooks of ListSegment. The rows
 * are a group head and title header, then one item per teaser with dividers between items, then an
 * optional footer button and a group tail. Header, footer and divider delegates are created once
 * per segment and reused by every transaction. The item delegate comes from a width-keyed cache
 * and is shared with other segments of the same layout width.
 */
package fi.hs.android.news.segment

import com.fenravo.android.attrToColorAttrOrRes
import com.fenravo.android.pass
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
import fi.hs.android.common.themeRes
import fi.hs.android.database.Database
import fi.hs.android.news.ListFooterDelegateData
import fi.hs.android.news.R
import fi.hs.android.news.TeaserGroupTailDelegateData
import fi.hs.android.news.listFooterDelegate
import fi.hs.android.news.sectionListDividerDelegate
import fi.hs.android.news.teaserGroupHeadDelegate
import fi.hs.android.news.teaserGroupTailDelegate
import fi.hs.android.recyclerviewsegment.Segment

open class GenericListNewsSegment(
    protected val analytics: Analytics,
    protected val componentProvider: ComponentProvider,
    db: Database,
    protected val dialogProvider: DialogProvider,
    protected val safeLoginManager: SafeLoginManager,
    protected val safe: Safe,
    protected val savedArticlesService: SavedArticlesService,
    protected val articleSource: ArticleSource.Builder,
    protected val layoutWidth: Int,
    protected val page: RemoteConfig.Page?,
    protected val teaserList: TeaserList,
    protected val showPicture: Boolean,
    private val onTeaserClicked: (id: String) -> Unit
) : ListSegment(db, teaserList) {
    private val headerDelegate = genericListHeaderDelegate(teaserList.themeRes to layoutWidth)
    private val itemDelegate = itemDelegate(layoutWidth)
    private val footerDelegate = listFooterDelegate(teaserList.themeRes to layoutWidth)

    override fun Segment.SegmentTransaction.addHeaderDelegate(id: Int) {
        // The group head is added before the title header so it sits above it. It is keyed by this
        // segment's hashCode.
        add(teaserGroupHeadDelegate(teaserList.themeRes), hashCode())
        add(headerDelegate, GenericListHeaderDelegate.Data(id, teaserList.title))
    }

    /**
     * Every row gets the ids of the whole teasers list, not only its own id, and these are mapped
     * again for each row. index stays zero-based here, and Data turns it into the one-based label.
     */
    override fun Segment.SegmentTransaction.addListItemDelegate(index: Int, teasers: List<Teaser>, teaser: Teaser) {
        add(itemDelegate, GenericListItemDelegate.Data(
            analytics,
            componentProvider,
            dialogProvider,
            safeLoginManager,
            safe,
            savedArticlesService,
            page,
            teasers.map { it.id }.map { ArticleId(it) },
            articleSource,
            index,
            teaser,
            showPicture,
            onTeaserClicked
        ))
    }

    override fun Segment.SegmentTransaction.addFooterDelegate(id: Int, state: FooterState) {
        when (state) {
            // No footer button is shown when nothing more is available or while loading. Only the
            // tail below is added.
            FooterState.NONE -> pass
            FooterState.LOADING -> pass
            FooterState.MORE_AVAILABLE -> {
                // Only in this state does the list get a button. The label text, the analytics
                // names, the number 10 and maxSizeObservable are passed to the footer data
                // unchanged.
                add(
                    footerDelegate, ListFooterDelegateData(
                        id,
                        analytics,
                        "generic_list",
                        "click",
                        "Näytä lisää",
                        "eventInfo",
                        10,
                        maxSizeObservable,
                        attrToColorAttrOrRes(R.attr.snap_color_brand_2)
                    )
                )
            }
        }

        // The tail is added for every footer state, after any footer button. It is keyed by the
        // teaser list's hash.
        add(teaserGroupTailDelegate(teaserList.themeRes to layoutWidth), TeaserGroupTailDelegateData(false, teaserList.hashCode()))
    }

    private val itemDividerDelegate = sectionListDividerDelegate(teaserList.themeRes to layoutWidth)

    override fun Segment.SegmentTransaction.addListItemDividerDelegate(index: Int) {
        // The first item gets no divider, so dividers fall only between rows: index 0 gets none,
        // and index 1 gets one above it.
        if (index > 0) {
            add(itemDividerDelegate, Unit)
        }
    }
}
