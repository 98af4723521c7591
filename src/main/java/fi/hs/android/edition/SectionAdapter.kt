/*
 * Supplies the pager's fragments for one edition. The base pager adapter gets the edition's parts
 * along with the ad manager and ad cache. Section parts become ArticleSectionFragment pages, and
 * ad slots get cover or regular ad fragments from the component provider. Lookups by index or by
 * section identifier read the same parts list, and the inherited toPosition turns a part index
 * into a pager position.
 */
package fi.hs.android.edition

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.fenravo.android.orThrowIfDebug
import com.fenravo.android.extensions.toUpperCaseUs

import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.EditionPart
import fi.hs.android.database.boa.EditionSection
import fi.hs.android.richiead.RichieAdCacheViewModel
import fi.hs.android.richiead.SlotAdFlightPagerAdapter
import fi.selbenix.ads.AdManager

internal class SectionAdapter(
    context: Context,
    adManager: AdManager,
    private val componentProvider: ComponentProvider,
    fm: FragmentManager,
    adCache: RichieAdCacheViewModel,
    private val editionId: EditionId,
    edition: Edition,
    private val sectionTopPadding: Int?,
) : SlotAdFlightPagerAdapter<EditionPart>(fm, adManager, adCache, edition.parts) {

    private val sections = edition.parts
    /**
     * Computed once at construction and passed only to the cover ad fragment.
     */
    private val editionDate = edition.getDateForCoverOrTitleBar(context).toUpperCaseUs()

    @Suppress("unused")
    var currentPosition = -1

    override fun getFragment(page: EditionPart): Fragment {
        // A page that is not an EditionSection gives null, which goes to orThrowIfDebug with an
        // empty Fragment as the fallback.
        return (page as? EditionSection?)?.let {
            ArticleSectionFragment.create(
                editionId = editionId,
                laneId = it.laneId,
                topPadding = sectionTopPadding ?: 0,
            )
        }.orThrowIfDebug("page: $page should be EditionSection here") { Fragment() }
    }

    fun getMagazineSection(sectionIndex: Int): EditionPart? {
        // Returns null for an out-of-range or negative index.
        return sections.getOrNull(sectionIndex)
    }

    override fun getAdFragment(pageIndex: Int): Fragment? {
        // Only the first ad page uses the cover ad fragment, which receives the edition date.
        return if (pageIndex == 0) {
            componentProvider.createRichieAdEditionCoverFragment(editionDate, pageIndex)
        } else {
            componentProvider.createRichieAdEditionFragment(pageIndex)
        }
    }

    fun getSectionPosition(sectionIdentifier: String): Int {
        // The first EditionSection whose title or laneId text equals the identifier wins. For
        // example, "12" matches a section with laneId 12. When nothing matches, -1 goes to
        // toPosition, and any negative result is clamped to 0.
        return toPosition(sections.indexOfFirst { it is EditionSection && (sectionIdentifier == it.title || sectionIdentifier == it.laneId.toString()) }).let { if (it < 0) 0 else it }
    }

    fun getEditionSection(position: Int): EditionSection? {
        // The position is used directly as an index into the parts list, and non-section parts
        // give null.
        return getMagazineSection(position) as? EditionSection
    }
}
