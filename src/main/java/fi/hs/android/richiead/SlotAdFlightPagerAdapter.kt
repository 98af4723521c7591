package fi.hs.android.richiead

import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenravo.android.findClosestMatchingOrNull
import com.fenravo.android.runInUi
import fi.hs.android.common.api.SlotAdFlightPagerAdapterAd
import fi.selbenix.ads.AdManager
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import java.util.WeakHashMap

/**
 * Responsible for initializing the article content fragments
 * as well as interstitial ads if there is an ad available.
 * The fragments can be completely replaced by overriding [getFragment].
 */
abstract class SlotAdFlightPagerAdapter<PAGE>(
    fm: FragmentManager,
    val adManager: AdManager,
    val adCache: RichieAdCacheViewModel,
    val pages: List<PAGE>
) : FragmentStatePagerAdapter(fm, 1) {
    /**
     * Weak keys keep cache entries from holding fragments in memory.
     */
    private val internalCache = WeakHashMap<Fragment, Int>()
    private var hiddenAds: Set<Int> = setOf()
    private var toHide: Set<Int> = setOf()

    private val internalCurrentFragmentObservable: MutableObservable<Fragment?> = mutableObservable(null)

    @VisibleForTesting
    var internalCurrentFragment: Fragment? by internalCurrentFragmentObservable
    val currentFragmentObservable: Observable<Fragment?> = internalCurrentFragmentObservable

    /**
     * Returns the exact type of the fragment with which this view should be displayed.
     * Returning null will cause the ad to be hidden.
     */
    abstract fun getFragment(page: PAGE): Fragment?

    /**
     * Returns the exact type of the advertisement fragment that should be
     * assigned to the page at [pageIndex].
     */
    abstract fun getAdFragment(pageIndex: Int): Fragment?

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? Fragment)?.also { internalCache.remove(it) }
        // Dropping the fragment from the cache first keeps getItem from handing back a destroyed
        // instance.
        super.destroyItem(container, position, obj)
    }

    /**
     * Retains Fragment instances that are still needed
     * as well as removes unneeded Fragment instances.
     */
    override fun getItemPosition(obj: Any): Int {
        // Fragments that are not cached, or whose page is now hidden, get POSITION_NONE and are
        // removed. Retained ones are moved to their shifted slot.
        return (obj as? Fragment)?.let { internalCache[it] }
            ?.takeUnless { hiddenAds.contains(it) }
            ?.let { toPosition(it) }
            ?.also { updatePosition(it, obj) }
            ?: POSITION_NONE
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        internalCurrentFragment = (obj as? Fragment)
        super.setPrimaryItem(container, position, obj)
    }

    /**
     * Moves a retained fragment, together with its saved state,
     * to its new [position].
     */
    fun updatePosition(position: Int, obj: Any?) {
        // The sentinel positions are not slots, so nothing is moved for them.
        val wrongPosition = obj.takeUnless { setOf(POSITION_UNCHANGED, POSITION_NONE).contains(position) }
        val fragment = wrongPosition?.takeIf { mFragments?.getOrNull(position) != it } as? Fragment
        fragment?.also {
            val oldPosition = mFragments.indexOf(it)
            if (oldPosition >= 0) {
                mFragments[oldPosition] = null
                while (mFragments.size <= position) mFragments.add(null)
                mFragments[position] = it

                //need to copy the stored state as well
                val oldState = mSavedState.takeIf { it.size > oldPosition }?.get(oldPosition)
                    ?.also { mSavedState[oldPosition] = null }
                // A target slot that is already present is overwritten even with null, so it
                // cannot keep another page's stale state.
                if (oldState != null || mSavedState.size > position) {
                    while (mSavedState.size <= position) mSavedState.add(null)
                    mSavedState[position] = oldState
                }
            }
        }
    }

    /**
     * Converts the desired fragment position to a page index.
     * A fragment position is the position in the fragment array
     * and a page index is the index in the page array
     * of the [SlotAdFlightPagerAdapter]
     */
    @VisibleForTesting
    fun toPageIndex(position: Int) = hiddenAds.sorted().fold(position) { pageIndex, adPage ->
        if (adPage <= pageIndex) pageIndex + 1 else pageIndex
    }

    /**
     * Converts the desired page index to a fragment position.
     * A fragment position is the position in the fragment array
     * and a page index is the index in the page array
     * of the [SlotAdFlightPagerAdapter]
     */
    @VisibleForTesting
    fun toPosition(sectionIndex: Int): Int = if (hiddenAds.contains(sectionIndex)) {
        POSITION_NONE
    } else {
        // Subtracts the hidden pages at or before the index: with hiddenAds {2, 5}, page index 6
        // maps to position 6 - 2 = 4.
        sectionIndex - hiddenAds.count { it <= sectionIndex }
    }

    /**
     * Returns the page on the [position].
     * @param position The **fragment** position.
     */
    @VisibleForTesting
    fun getPageOnPosition(position: Int): PAGE = pages[toPageIndex(position)]

    /**
     * Returns the position of the given [id]. This function takes
     * ads into account.
     */
    fun getPositionOfPage(id: PAGE): Int = toPosition(pages.indexOf(id))

    /**
     * Returns the page which is closest to the given [start] and matches with the [matcher].
     */
    fun getClosestMatchingPage(start: Int, matcher: (PAGE) -> Boolean): PAGE? {
        return findClosestMatchingOrNull(start, 0, count, matcher, ::getPageOnPosition)
    }

    /**
     * Returns a fragment and adds it to an internal cache of Fragment -> page index.
     */
    override fun getItem(position: Int): Fragment {
        val adPosition = toPageIndex(position)
        // A fragment already cached for this page index is reused before a new one is created.
        var fragment = internalCache.entries.find { it.value == adPosition }?.key ?: when (val page = pages[adPosition]) {
            is SlotAdFlightPagerAdapterAd -> getSlotAdFlight(adPosition, page)
            else -> getFragment(page)
        }?.also {
            // Regular fragments are stored in the internal cache as well
            // for re-usability.
            internalCache[it] = adPosition
        }
        // getItem must not return null, so an empty page is hidden and a placeholder is returned.
        // The placeholder is not cached, so getItemPosition returns POSITION_NONE for it and it is
        // dropped after the refresh.
        if (fragment == null) {
            hideAd(adPosition)
            fragment = DummyFragment()
        }
        return fragment
    }

    override fun getCount(): Int {
        // Hidden pages have no position.
        return pages.size - hiddenAds.size
    }

    /**
     * Loads a slot-related ad.
     */
    fun getSlotAdFlight(pageIndex: Int, page: SlotAdFlightPagerAdapterAd): Fragment? {
        val hasAd = adCache.get(pageIndex) != null
        // A flight taken from the ad manager is cached under the page index, so later getItem
        // calls show the same ad.
        return (if (hasAd) getAdFragment(pageIndex) else null) ?: adManager
            .nextFlightForSlot(page.slotName)
            ?.let {
                logger.debug { "Found ad for pageIndex $pageIndex" }
                adCache[pageIndex] = it
                getAdFragment(pageIndex)
            }
    }

    /**
     * Hides the ad from the viewpager.
     */
    fun hideAd(pageIndex: Int) {
        // Indexes are collected in toHide so that several calls made before the block runs lead to
        // one notifyDataSetChanged. Blocks that run later find toHide empty and do nothing.
        toHide += pageIndex
        runInUi {
            if (toHide.isNotEmpty()) {
                hiddenAds += toHide
                toHide = setOf()
                notifyDataSetChanged()
            }
        }
    }
}
