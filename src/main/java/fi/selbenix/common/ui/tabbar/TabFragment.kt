package fi.selbenix.common.ui.tabbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import fi.selbenix.common.R

/**
 * The fragment container defines areas for each fragment in the tab bar and it maintains
 * a separate back stack for each tab.
 */
open class TabFragment : Fragment(), TabVisibility {
    /**
     * Held only in memory. A TabFragment recreated by the system has this null, so onCreateView
     * adds no content.
     */
    private var fragment: Fragment? = null
    private var rootId: Int? = null
    var tabId: Int? = null
        private set

    companion object {
        /**
         * Creates a new fragment tab for a given [Fragment].
         * @param fragment The fragment for this tab.
         * @return A [TabFragment]
         */
        fun create(fragment: Fragment, tab: ITab): TabFragment {
            return TabFragment().apply {
                this.fragment = fragment
                this.arguments = Bundle().apply {
                    // Kept in arguments so that tabId survives recreation. onCreate reads it back,
                    // and it becomes 0 if missing.
                    putInt("tab", tab.id)
                }
            }
        }

        /**
         * Passes back button onBackPressed() events to the visible fragments in the provided
         * [FragmentManager] that are [TabFragment]s.
         * Usually the [FragmentManager] is from a [TabFragment].
         */
        fun handleBackPressed(fragmentManager: FragmentManager): Boolean {
            // Back presses are not consumed while the library is not visible.
            if (!LibraryVisibilityTracker.isLibraryVisible) return false

            fragmentManager.fragments
                .filter { fragment ->
                    fragment != null && fragment.isVisible
                }
                .filter { fragment ->
                    fragment is TabFragment
                }
                .forEach { fragment ->
                    if ((fragment as TabFragment).onBackPressed()) {
                        return true
                    }
                }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            tabId = getInt("tab")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.richie_tab_fragment, container, false)
        // The root content is added without a back stack entry, so popping never removes it.
        fragment?.let { replaceFragment(it, false) }
        return view
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
                .replace(R.id.tab_fragment_container, fragment)
        // commit() returns the back stack id when a back stack entry is added. -1 marks no entry.
        val addToBackStackId = if (addToBackStack) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.addToBackStack(null).commit()
        } else {
            transaction.commit()
            -1
        }
        // rootId is set once a back-stacked entry has been added. Popping the bottom entry
        // inclusively returns to the root content.
        if (rootId == null  && addToBackStackId >= 0) {
            this.rootId = addToBackStackId
        }

    }

    fun popToRoot() {
        rootId?.let {
            childFragmentManager.executePendingTransactions()
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStackImmediate(
                        childFragmentManager.getBackStackEntryAt(0).id,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    /**
     * Handles the back button press.
     * @return True if the method handled the navigation. False if it wasn't possible backwards in the fragment stack.
     */
    fun onBackPressed(): Boolean {

        return when {
            // Nested TabFragments get the first chance to handle the press.
            handleBackPressed(childFragmentManager) -> true
            (userVisibleHint && childFragmentManager.backStackEntryCount > 0) -> {
                childFragmentManager.popBackStack()
                true
            }
            else -> false
        }
    }

    override fun onTabVisibilityChanged(isVisible: Boolean) {
        // childFragmentManager throws when the fragment is not attached. The held fragment is then
        // used instead.
        val featureFragment = try {
            childFragmentManager.fragments.firstOrNull()
        } catch (exception: Exception) {
            fragment
        }
        (featureFragment as? TabVisibility)?.onTabVisibilityChanged(isVisible)
        // Showing a hidden fragment does not resume it, so onResume is called directly.
        if (isVisible) featureFragment?.onResume()
    }

    override fun onDestroy() {
        fragment = null
        super.onDestroy()
    }
}
