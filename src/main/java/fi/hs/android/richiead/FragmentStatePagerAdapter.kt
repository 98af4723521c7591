/*
 * The pager drives it in rounds: startUpdate checks the container, then instantiateItem,
 * destroyItem and setPrimaryItem queue adds, removes and lifecycle caps on one transaction that is
 * begun when first needed, and finishUpdate commits it at once. Both lists are indexed by page
 * position and padded with nulls, so a position can hold a live fragment, a saved state, both or
 * neither. saveState and restoreState carry the two lists through the pager's own saved state.
 */
package fi.hs.android.richiead

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter

/**
 * A pager adapter with one fragment per page that removes the fragments of pages the pager lets
 * go and keeps their saved state for when they come back. The fragment and saved-state lists are
 * open to subclasses so that a page's fragment and state can be moved to another position.
 * With [behavior] 1 only the current page's fragment is resumed; the others stay started.
 */
abstract class FragmentStatePagerAdapter(
    private val fragmentManager: FragmentManager,
    private val behavior: Int
) : PagerAdapter() {
    protected val mFragments = ArrayList<Fragment?>()
    protected val mSavedState = ArrayList<Fragment.SavedState?>()
    private var transaction: FragmentTransaction? = null
    private var currentPrimaryItem: Fragment? = null

    abstract fun getItem(position: Int): Fragment

    /**
     * Reuses the pending transaction until finishUpdate commits and clears it, so one round's
     * operations commit together.
     */
    private fun transaction(): FragmentTransaction =
        transaction ?: fragmentManager.beginTransaction().also { transaction = it }

    override fun startUpdate(container: ViewGroup) {
        // Fragments are added into the container by its id, so a container without one can't host
        // them.
        check(container.id != View.NO_ID) { "ViewPager with adapter $this requires a view id" }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fragment already held for the position is returned as is, with nothing queued.
        mFragments.getOrNull(position)?.let { return it }
        val fragment = getItem(position)
        // The state saved when this position was destroyed is set before the fragment is added, so
        // the new fragment starts from it.
        mSavedState.getOrNull(position)?.let { fragment.setInitialSavedState(it) }
        // Pads with nulls until the position is a valid index: size 2 and position 4 add three
        // nulls.
        while (mFragments.size <= position) mFragments.add(null)
        mFragments[position] = fragment
        // Pages start with their menu hidden; setPrimaryItem shows the current page's.
        fragment.setMenuVisibility(false)
        transaction().add(container.id, fragment)
        if (behavior == RESUME_ONLY_CURRENT) transaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        while (mSavedState.size <= position) mSavedState.add(null)
        // A fragment not yet added has no state to save, so the position's state is cleared
        // instead.
        mSavedState[position] = if (fragment.isAdded) fragmentManager.saveFragmentInstanceState(fragment) else null
        // Clears the slot only if it still holds this very fragment, not one a subclass moved
        // there.
        if (mFragments.getOrNull(position) === fragment) mFragments[position] = null
        transaction().remove(fragment)
        if (fragment === currentPrimaryItem) currentPrimaryItem = null
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as? Fragment
        // Nothing is queued when the same fragment stays primary.
        if (fragment === currentPrimaryItem) return
        currentPrimaryItem?.let {
            it.setMenuVisibility(false)
            if (behavior == RESUME_ONLY_CURRENT) transaction().setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        fragment?.let {
            it.setMenuVisibility(true)
            if (behavior == RESUME_ONLY_CURRENT) transaction().setMaxLifecycle(it, Lifecycle.State.RESUMED)
        }
        currentPrimaryItem = fragment
    }

    override fun finishUpdate(container: ViewGroup) {
        // commitNow runs the queued operations before the pager goes on; state loss is allowed so
        // a commit after state saving doesn't throw.
        transaction?.commitNowAllowingStateLoss()
        transaction = null
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as Fragment).view === view

    /**
     * Stores the states under one key and each added fragment under "f" plus its position, e.g.
     * "f2".
     */
    override fun saveState(): Parcelable = Bundle().apply {
        putParcelableArray(STATES, mSavedState.toTypedArray())
        mFragments.forEachIndexed { i, fragment ->
            if (fragment?.isAdded == true) fragmentManager.putFragment(this, "$FRAGMENT$i", fragment)
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val bundle = state as? Bundle ?: return
        // The loader is set before reading so the saved states can be unparceled.
        bundle.classLoader = loader
        mSavedState.clear()
        mFragments.clear()
        @Suppress("DEPRECATION")
        bundle.getParcelableArray(STATES)?.forEach { mSavedState.add(it as Fragment.SavedState?) }
        bundle.keySet().filter { it.startsWith(FRAGMENT) }.forEach { key ->
            val position = key.removePrefix(FRAGMENT).toInt()
            fragmentManager.getFragment(bundle, key)?.let {
                while (mFragments.size <= position) mFragments.add(null)
                it.setMenuVisibility(false)
                mFragments[position] = it
            }
        }
    }

    private companion object {
        /**
         * The behavior value that caps non-current pages at STARTED and lets only the current page
         * resume.
         */
        const val RESUME_ONLY_CURRENT = 1
        const val STATES = "states"
        const val FRAGMENT = "f"
    }
}
