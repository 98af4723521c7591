/*
 * Fills a sub-menu's rows: the section name becomes a header only when it is non-null and
 * non-empty, then one PageData row follows per page in order, each sharing the same click
 * callback.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.recyclerviewsegment.Segment

class SubMenuSegmentUpdate(private val menuSection: RemoteConfig.SideMenuSection,
                           private val onMenuPageClick: (RemoteConfig.Page) -> Unit) : (Segment.SegmentTransaction, Boolean) -> Unit {
    override fun invoke(transaction: Segment.SegmentTransaction, expanded: Boolean) {
        menuSection.name?.takeIf { it.isNotEmpty() }?.let { transaction.add(subMenuHeaderDelegate, it) }
        transaction.addAll(pageDelegate, menuSection.pages.map { PageData(it, onMenuPageClick) })
    }
}
