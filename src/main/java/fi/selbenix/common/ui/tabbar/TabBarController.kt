package fi.selbenix.common.ui.tabbar

import android.app.Activity
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout

/**
 * A controller for managing tab fragments using a native tab bar on either the top or the bottom.
 * Currently, both are utilising the Material Design components.
 *
 * @param activity The activity for which this TabBarController is being used.
 * @param fragmentManager The [FragmentManager] for the fragments that should be managed.
 * @param bottomTabBar A [BottomNavigationView] specifying the tab bar to use.
 * @param topTabBar A [TabLayout] specifying the tab bar to use.
 * @param containerId A resource identifier for a container for fragments.
 * @param tabs A list of tab items based on [ITab].
 * @param initialTab The initial [ITab] to select.
 * @param tabSelectionListener A listener for tab selections.
 * @param showLabels Controls whether bottom tab bar labels are shown (ignored for top tab bar)
 */
class TabBarController(private val activity: Activity,
                       private var fragmentManager: FragmentManager?,
                       private val bottomTabBar: BottomNavigationView?,
                       private val topTabBar: TabLayout?,
                       private val containerId: Int,
                       private val tabs: List<ITab>,
                       initialTab: ITab,
                       private val tabSelectionListener: TabSelectionListener?,
                       private val showLabels: Boolean) {

    private var currentFragment: Fragment? = null
    private var pages: List<Fragment>? = null
    var currentTab: ITab? = null
        private set

    /**
     * Returning false from selectTab for an unknown id leaves that menu item unselected.
     */
    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        selectTab(item.itemId)
    }

    private val onTopTabBarItemSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            (tab?.tag as? Int)?.let { selectTab(it) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Tapping the already selected top tab pops its back stack to the root content.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            popCurrentTabToRoot()
        }
    }

    init {
        // Exactly one of the two tab bars must be given
        check((topTabBar != null) xor (bottomTabBar != null))

        bottomTabBar?.apply {
            labelVisibilityMode = if (showLabels) NavigationBarView.LABEL_VISIBILITY_LABELED else NavigationBarView.LABEL_VISIBILITY_UNLABELED
            menu.clear()
            tabs.forEachIndexed { index, tab ->
                tab.identifierInfo?.let {
                    // The menu order follows the list index. A tab with neither identifierInfo nor
                    // localInfo gets no menu item.
                    menu.add(Menu.NONE, tab.id, index, it.titleId).setIcon(it.iconId)
                } ?: tab.localInfo?.let {
                    menu.add(Menu.NONE, tab.id, index, it.title)
                        .setIcon(it.icon)
                }
            }
            setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        }

        // The top bar only uses identifierInfo titles, so tabs without it get no top tab. The tag
        // carries the tab id that onTabSelected reads back.
        topTabBar?.apply {
            tabs.forEach { tab ->
                tab.identifierInfo?.titleId?.let {
                    topTabBar.addTab(topTabBar.newTab().setText(it).setTag(tab.id))
                }
            }
            addOnTabSelectedListener(onTopTabBarItemSelectedListener)
        }

        configureTabs(tabs, initialTab)
    }

    /**
     * Requires the current fragment to be a TabFragment. If it is null or another type, the cast
     * throws.
     */
    fun openFragment(fragment: Fragment) {
        (currentFragment as TabFragment).replaceFragment(fragment, true)
    }

    /**
     * After this, calls that need the fragment manager or pages return early and do nothing.
     */
    fun onDestroyView() {
        currentFragment = null
        fragmentManager = null
        pages = null
    }

    /**
     * Checks that the selected tab is currently shown
     */
    fun checkTabBarState() {
        bottomTabBar?.apply {
            // Throws if no tab has the selected item id. If that tab is already current, showTab
            // pops it to root instead of switching.
            tabs.first { it.id == selectedItemId }.run(::showTab)
        }
    }

    fun popAllTabsToRoot() {
        pages?.forEach {
            (it as? TabFragment)?.popToRoot()
        }
    }

    fun hasTab(tab: ITab): Boolean {
        return tabs.contains(tab)
    }

    /**
     * Select a tab by its [id].
     * @return true if the tab was selected successfully.
     */
    private fun selectTab(id: Int): Boolean {
        val selectedTab = tabs.firstOrNull { it.id == id }
        return if (selectedTab != null) {
            showTab(selectedTab)
            tabSelectionListener?.onTabSelected(activity, selectedTab)

            true
        } else {
            false
        }
    }

    private fun configureTabs(tabs: List<ITab>, initialTab: ITab) {
        val fragmentManager = fragmentManager ?: return
        // A non-empty list means the fragments were already added, for example after recreation,
        // so they are reused rather than added twice. switchToTab looks them up by tab index, so
        // their order must match tabs. A restored TabFragment's tab is shown without popping to
        // root; otherwise initialTab is shown.
        pages = fragmentManager.fragments.let { fragments ->
            when {
                fragments.isEmpty() -> createTabs(tabs)
                else -> {
                    fragments.also {
                        currentFragment = currentFragment ?: it.firstOrNull { !it.isHidden }
                    }
                }
            }
        }
        (currentFragment as? TabFragment)
            ?.tabId
            ?.let { this.tabs.first { tab -> tab.id == it } }
            ?.let { showTab(it, allowPopToRoot = false) }
            ?: run { showTab(initialTab) }
    }

    /**
     * Populates the fragment container with [TabFragment]s based on the [tabs] provided.
     */
    private fun createTabs(tabs: List<ITab>): List<Fragment> {
        val fragmentManager = fragmentManager ?: return emptyList()
        val tabFragments = tabs.map { TabFragment.create(it.fragment(), it) }
        // Each tab is added hidden, so only the tab chosen later by switchToTab becomes visible.
        tabFragments.forEach { tabFragment ->
            fragmentManager.beginTransaction()
                .add(containerId, tabFragment)
                .hide(tabFragment)
                .commit()
        }
        return tabFragments
    }

    private fun showTab(tab: ITab, allowPopToRoot: Boolean = true) {
        // allowPopToRoot = false forces a switch even when the tab is already current.
        if (tab == currentTab && allowPopToRoot) {
            popCurrentTabToRoot()
        } else {
            switchToTab(tab)
        }
    }

    private fun popCurrentTabToRoot() {
        val currentFragment = currentFragment ?: return
        (currentFragment as? TabFragment)?.popToRoot()
    }

    /**
     * Switch to a tab and make it visible
     */
    private fun switchToTab(tab: ITab) {
        val fragmentManager = fragmentManager ?: return
        val currentFragment = currentFragment
        val tabIndex = tabs.indexOf(tab)
        // An unknown tab or cleared pages makes this a no-op.
        val newFragment = pages?.getOrNull(tabIndex) ?: return
        val fragmentTransaction = fragmentManager.beginTransaction()
        currentFragment?.let { fragmentTransaction.hide(it) }
        fragmentTransaction.show(newFragment).commit()
        this.currentFragment = newFragment
        currentTab = tab

        (newFragment as? TabVisibility)?.onTabVisibilityChanged(true)
        // The new fragment is told first. The old one is only told it is hidden when it differs,
        // so reselecting never ends with a visible tab marked hidden.
        if (currentFragment is TabVisibility && currentFragment != newFragment) {
            (currentFragment as? TabVisibility)?.onTabVisibilityChanged(false)
        }
        updateTabBarIfNeeded(tabIndex)
    }

    private fun updateTabBarIfNeeded(tabIndex: Int) {
        val topTab = topTabBar?.let { bar ->
            (0 until bar.tabCount).mapNotNull { bar.getTabAt(it) }.firstOrNull { it.tag == tabs[tabIndex].id }
        }
        // Only selects when the position differs, so a tap the user already made is not repeated.
        topTabBar?.takeUnless {
            topTab == null || it.selectedTabPosition == topTab.position
        }?.let {
            it.removeOnTabSelectedListener(onTopTabBarItemSelectedListener)
            topTab?.select()
            it.addOnTabSelectedListener(onTopTabBarItemSelectedListener)
        }

        bottomTabBar?.takeUnless {
            tabs[tabIndex].id == it.selectedItemId
        }?.apply {
            // The listener is detached so that this programmatic selection does not re-enter
            // selectTab and notify tabSelectionListener again.
            setOnNavigationItemSelectedListener(null)
            selectedItemId = tabs[tabIndex].id
            setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        }
    }

    interface TabSelectionListener {
        /**
         * The method is invoked after the tab has been shown.
         */
        fun onTabSelected(activity: Activity, tab: ITab)
    }
}
