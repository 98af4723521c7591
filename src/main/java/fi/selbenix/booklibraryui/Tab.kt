/*
 * Defines the app's navigation tabs and maps each one to a menu id, a title string, an icon
 * drawable and the fragment it shows. fromId reverses the id mapping, so a selected navigation id
 * turns back into a Tab whose fragment() builds the screen. A new constant needs a branch in each
 * exhaustive when, and fromId also needs a case, or its id throws.
 */
package fi.selbenix.booklibraryui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import fi.selbenix.booklibraryui.fragments.AllBooksFragment
import fi.selbenix.booklibraryui.fragments.CompositionFragment
import fi.selbenix.booklibraryui.fragments.LibraryFragment
import fi.selbenix.booklibraryui.fragments.SearchFragment
import fi.selbenix.common.ui.tabbar.ITab

enum class Tab : ITab {
    FEATURED,
    LIBRARY,
    PODCASTS,
    ALL_BOOKS,
    SEARCH,
    MUSIC;

    /**
     * Must stay in step with fromId, which reverses this mapping.
     */
    override val id: Int
        get() = when (this) {
            FEATURED -> R.id.booklibraryui_navigation_featured
            LIBRARY -> R.id.booklibraryui_navigation_library
            PODCASTS -> R.id.booklibraryui_navigation_podcasts
            ALL_BOOKS -> R.id.booklibraryui_navigation_all_books
            SEARCH -> R.id.booklibraryui_navigation_search
            MUSIC -> R.id.booklibraryui_navigation_music
        }

    /**
     * Built anew on each read from the title and icon resources below.
     */
    override val identifierInfo: ITab.IdentifierInfo
        get() = ITab.IdentifierInfo(getTitleId(), getIconId())

    private fun getIconId(): Int {
        return when (this) {
            FEATURED -> R.drawable.booklibraryui_tab_featured
            LIBRARY -> R.drawable.booklibraryui_tab_library
            PODCASTS -> R.drawable.booklibraryui_tab_podcasts
            ALL_BOOKS -> R.drawable.booklibraryui_tab_all_books
            SEARCH -> R.drawable.booklibraryui_tab_search
            MUSIC -> R.drawable.booklibraryui_tab_music
        }
    }

    @StringRes
    private fun getTitleId(): Int {
        return when (this) {
            FEATURED -> R.string.booklibraryui_title_featured
            LIBRARY -> R.string.booklibraryui_title_library
            PODCASTS -> R.string.booklibraryui_title_podcasts
            ALL_BOOKS -> R.string.booklibraryui_title_all_books
            SEARCH -> R.string.booklibraryui_title_search
            MUSIC -> R.string.booklibraryui_title_music
        }
    }

    /**
     * No tab supplies local info.
     */
    override val localInfo: ITab.LocalInfo? = null

    /**
     * Each call returns a new fragment. FEATURED, MUSIC and PODCASTS all use CompositionFragment,
     * each through its own factory method.
     */
    override fun fragment(): Fragment {
        return when (this) {
            FEATURED -> CompositionFragment.createFeaturedFragment()
            LIBRARY -> LibraryFragment()
            MUSIC -> CompositionFragment.createMusicFragment()
            PODCASTS -> CompositionFragment.createPodcastsFragment()
            ALL_BOOKS -> AllBooksFragment()
            SEARCH -> SearchFragment.topLevelFragment()
        }
    }

    companion object {

        /**
         * An unrecognised id throws IllegalArgumentException instead of falling back to a default
         * tab.
         */
        internal fun fromId(navigationId: Int): Tab {
            return when (navigationId) {
                R.id.booklibraryui_navigation_featured -> FEATURED
                R.id.booklibraryui_navigation_library -> LIBRARY
                R.id.booklibraryui_navigation_podcasts -> PODCASTS
                R.id.booklibraryui_navigation_all_books -> ALL_BOOKS
                R.id.booklibraryui_navigation_search -> SEARCH
                R.id.booklibraryui_navigation_music -> MUSIC
                else -> throw IllegalArgumentException("unknown id $navigationId")
            }
        }

        /**
         * SEARCH and MUSIC are left out, so the default bar has four tabs.
         */
        fun getDefaultTabs(): List<Tab> = listOf(FEATURED, LIBRARY, PODCASTS, ALL_BOOKS)
    }
}
