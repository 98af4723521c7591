/*
 * Fills the library screen's custom action bar area by inflating one of three title layouts,
 * chosen by navigation id. It also decides whether the top tab bar and its padding are shown, and
 * tells the navigation delegate when the user reaches or leaves a tab's top level. Back-button
 * taps are forwarded as ButtonClick.Back events on onButtonClicked. onDestroyView drops the
 * context, inflater and tab bar, so later actionBar calls inflate nothing and set no tab bar
 * visibility.
 */
package fi.selbenix.booklibraryui.controllers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fi.selbenix.booklibraryui.ActionBarProvider
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.BookLibraryUiConfiguration
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.Tab
import fi.selbenix.booklibraryui.fragments.ActionBarUpdatingFragment
import fi.selbenix.booklibraryui.fragments.SearchFragment
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.PublishSubject

internal class ActionBarController(
    context: Context,
    private var topTabBar: ViewGroup?,
    private var uiConfiguration: BookLibraryUiConfiguration?,
    private val hideTopTabBar: Boolean,
) : ActionBarProvider {

    private var context: Context? = context
    private var layoutInflater: LayoutInflater? = LayoutInflater.from(context)

    /**
     * A PublishSubject has no replay, so subscribers only see back clicks made after they
     * subscribe.
     */
    private val buttonClickSubject = PublishSubject.create<ActionBarProvider.ButtonClick>()
    override val onButtonClicked: Observable<ActionBarProvider.ButtonClick> = buttonClickSubject

    override fun actionBar(
        id: Int?,
        title: String?,
        actionBarContainerView: ViewGroup,
        actionBarView: ViewGroup
    ): Single<ActionBarProvider.ExtraContents>? {
        // A null, zero or negative id gets the default title view. The playlist id and the
        // add-to-playlist id are handled first, and any other positive id is treated as a Tab id.
        if (id != null && id > 0) {
            when(id) {
                R.id.booklibraryui_navigation_playlist -> setPlaylistActionBar(actionBarContainerView, title)
                R.id.booklibraryui_navigation_add_to_playlist -> setDefaultTitleView(actionBarContainerView, title)
                else -> setActionBar(actionBarContainerView, Tab.fromId(id))
            }
        } else {
            setDefaultTitleView(actionBarContainerView, title);
        }
        // No extra contents are ever supplied, whatever id was given.
        return null
    }


    override fun onDestroyView() {
        context = null
        topTabBar = null
        layoutInflater = null
    }

    /**
     * Tabs the controller has registered get the featured layout. Any other tab gets the default
     * layout titled from its identifierInfo, and if identifierInfo is null nothing is inflated at
     * all.
     */
    private fun setActionBar(actionBar: ViewGroup, tab: Tab) {
        if (BookLibraryController.hasTab(tab)) {
            setFeaturedTitleView(actionBar, tab)
        } else {
            tab.identifierInfo?.let {
                setDefaultTitleView(actionBar, context?.getString(it.titleId))
            }
        }
    }

    private fun setFeaturedTitleView(actionBarContainer: ViewGroup, tab: Tab) {
        val topLevelActionBar = actionBarContainer.findViewById<ViewGroup>(R.id.booklibraryui_custom_action_bar)
        layoutInflater?.inflate(R.layout.booklibraryui_action_bar_title_featured, topLevelActionBar)
        // The tab bar is only shown, and the delegate only told of top-level arrival, when this
        // tab is the current one. For any other tab, visibility is left unchanged.
        if (BookLibraryController.currentTab == tab) {
            setTopActionBarVisibility(actionBarContainer, View.VISIBLE)
        }
        val title = actionBarContainer.findViewById<TextView>(R.id.booklibraryui_action_bar_title)
        uiConfiguration?.topLevelTitle?.let {
            title.text = it
        }
        val searchButton = actionBarContainer.findViewById<View>(R.id.booklibraryui_search_button)
        // Each tap builds a new search fragment, sets it to show the keyboard when it resumes, and
        // pushes it onto the current tab's stack.
        searchButton.setOnClickListener {
            val fragment = Tab.SEARCH.fragment()
            if (fragment is SearchFragment) {
                fragment.setShowKeyboardOnResume()
            }
            BookLibraryController.openFragmentInCurrentTab(fragment as ActionBarUpdatingFragment)
        }
    }

    private fun setDefaultTitleView(actionBarContainer: ViewGroup, title: String?) {
        val topLevelActionBar = actionBarContainer.findViewById<ViewGroup>(R.id.booklibraryui_custom_action_bar)
        layoutInflater?.inflate(R.layout.booklibraryui_action_bar_title_default, topLevelActionBar)
        actionBarContainer.findViewById<TextView>(R.id.booklibraryui_action_bar_title).text = title
        setBackButtonVisibility(topLevelActionBar, true)
        setTopActionBarVisibility(actionBarContainer, View.GONE)
    }

    private fun setTopActionBarVisibility(actionBarContainer: ViewGroup, visibility: Int) {
        // The delegate below is notified from the requested visibility, not nextVisibility. For
        // example, with hideTopTabBar true and VISIBLE requested, both views become GONE but
        // onDidNavigateToLibraryTabTopLevel is still called.
        val nextVisibility = if (hideTopTabBar) View.GONE else visibility
        actionBarContainer.findViewById<View>(R.id.booklibraryui_top_tab_bar_padding).visibility = nextVisibility
        topTabBar?.visibility = nextVisibility

        val delegate = Provider.navigationDelegate
        if (delegate != null) {
            if (visibility == View.VISIBLE) {
                delegate.onDidNavigateToLibraryTabTopLevel()
            } else {
                delegate.onDidNavigateFromLibraryTabTopLevel()
            }
        }
    }

    private fun setBackButtonVisibility(actionBar: ViewGroup, isVisible: Boolean) {
        val backButton = actionBar.findViewById<View>(R.id.backButton)
        // INVISIBLE keeps the button's space in the layout. A listener is only attached when the
        // button is visible, so hiding it leaves any earlier listener in place.
        backButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        if (isVisible) {
            backButton.setOnClickListener { buttonClickSubject.onNext(ActionBarProvider.ButtonClick.Back) }
        }
    }

    private fun setPlaylistActionBar(actionBarContainer: ViewGroup, title: String?) {
        val topLevelActionBar = actionBarContainer.findViewById<ViewGroup>(R.id.booklibraryui_custom_action_bar)
        layoutInflater?.inflate(R.layout.booklibraryui_action_bar_playlist, topLevelActionBar)
        // The playlist layout's title view is looked up by booklibrary_action_bar_title, not the
        // booklibraryui_ id used by the other two layouts.
        actionBarContainer.findViewById<TextView>(R.id.booklibrary_action_bar_title).text = title
        setBackButtonVisibility(topLevelActionBar, true)
        setTopActionBarVisibility(actionBarContainer, View.GONE)
    }
}
