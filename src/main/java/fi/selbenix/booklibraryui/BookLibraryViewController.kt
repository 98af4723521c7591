/*
 * Inflates the book library main layout into the given container and wires it up. It picks the top
 * or bottom tab bar from TabBarType, hides both when there is at most one tab, and builds a
 * default ActionBarController when no provider is passed in. It then hands the chosen bar to
 * TabBarController. Loading and failure views follow AppContentState through updateViews, which
 * runs from both the AppContentState and LibraryContentFeedHolder listeners and once at the end of
 * init. onDestroyView detaches those listeners, disposes subscriptions and nulls held references,
 * after which the methods here return false or do nothing.
 */
package fi.selbenix.booklibraryui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import fi.selbenix.booklibraryui.controllers.ActionBarController
import fi.selbenix.booklibraryui.databinding.BooklibraryuiMainLayoutBinding
import fi.selbenix.booklibraryui.feed.LibraryContentFeed
import fi.selbenix.booklibraryui.feed.LibraryContentFeedHolder
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.library.Item
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.common.Log
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.ui.tabbar.ITab
import fi.selbenix.common.ui.tabbar.TabBarController
import fi.selbenix.common.ui.tabbar.TabFragment
import fi.selbenix.rxjava.disposables.CompositeDisposable

class BookLibraryViewController(
    activity: Activity,
    containerView: ViewGroup,
    fragmentManager: FragmentManager?,
    tabBarType: TabBarType = TabBarType.TOP,
    tabs: List<ITab>,
    initialTab: ITab,
    val uiConfiguration: BookLibraryUiConfiguration?,
    tabSelectionListener: TabBarController.TabSelectionListener,
    private val appContentState: AppContentState,
    private val libraryContentFeedHolder: LibraryContentFeedHolder,
    actionBarProvider: ActionBarProvider?,
    featuredHeaderViewUpdater: FeaturedHeaderViewUpdater?
) {

    /**
     * Reads null once onDestroyView has cleared tabBarController.
     */
    internal val currentTab: ITab?
        get() = tabBarController?.currentTab

    var actionBarProvider: ActionBarProvider?
        private set
    var activity: Activity? = null
        private set
    var tabBarController: TabBarController?
        private set
    var featuredHeaderViewUpdater: FeaturedHeaderViewUpdater? = null
        private set
    var miniplayerController: MiniplayerController?
        private set

    private var fragmentManager: FragmentManager? = fragmentManager
    private val appContentUpdateListener = { state: AppContentState.State -> updateViews(state) }
    /**
     * The feed value is ignored, so a feed change only re-applies the visibility rules for the
     * current AppContentState state.
     */
    private val libraryContentFeedUpdateListener =
        { _: LibraryContentFeed? -> updateViews(appContentState.state) }
    /**
     * Holds only the Back-click subscription, which exists only when this class builds its own
     * ActionBarController.
     */
    private val disposeBag = CompositeDisposable()

    private var binding: BooklibraryuiMainLayoutBinding? = null

    init {
        this.activity = activity
        this.featuredHeaderViewUpdater = featuredHeaderViewUpdater
        val layoutInflater = activity.layoutInflater
        // attachToRoot is true, so the layout is added to containerView right away.
        binding = BooklibraryuiMainLayoutBinding.inflate(layoutInflater, containerView, true)

        var bottomTabLayout: BottomNavigationView? = null
        // Exactly one of bottomTabLayout and topTabLayout ends up non-null, and the other is
        // passed on as null to both controllers.
        if (tabBarType == TabBarType.BOTTOM) {
            binding!!.booklibraryuiTopTabBar.visibility = View.GONE
            bottomTabLayout = binding!!.booklibraryuiBottomTabBar
        }

        var topTabLayout: TabLayout? = null
        if (tabBarType == TabBarType.TOP) {
            binding!!.booklibraryuiBottomTabBar.visibility = View.GONE
            topTabLayout = binding!!.booklibraryuiTopTabBar
        }

        // A single tab needs no tab bar
        val hasOnlyOneTab = tabs.size <= 1
        // With zero or one tab the chosen bar is hidden as well. The same flag goes to
        // ActionBarController.
        if (hasOnlyOneTab) {
            bottomTabLayout?.visibility = View.GONE
            topTabLayout?.visibility = View.GONE
        }

        var actionBarProviderLocal = actionBarProvider
        if (actionBarProviderLocal == null) {
            actionBarProviderLocal = ActionBarController(
                activity,
                topTabLayout,
                uiConfiguration,
                hasOnlyOneTab
            )

            // Only Back clicks are forwarded to the activity. When the caller supplies its own
            // ActionBarProvider, this subscription is not made and its clicks are left to the
            // caller.
            actionBarProviderLocal.onButtonClicked
                .filter { buttonClick -> buttonClick is ActionBarProvider.ButtonClick.Back }
                .subscribeBy(onNext = {
                    activity.onBackPressed()
                }).disposeIn(disposeBag)
        }
        this.actionBarProvider = actionBarProviderLocal

        // fragmentManager may be null here. The content view id tells TabBarController where the
        // tab content goes.
        tabBarController = TabBarController(
            activity,
            fragmentManager,
            bottomTabLayout,
            topTabLayout,
            R.id.booklibraryui_content_view,
            tabs,
            initialTab,
            tabSelectionListener,
            activity.resources.getBoolean(R.bool.booklibraryui_bottom_tab_bar_show_labels)
        )

        // When the resource flag is false, no controller is created and the inflated miniplayer
        // view is left as it is.
        miniplayerController = if (activity.resources.getBoolean(R.bool.booklibraryui_miniplayer_enabled)) {
            MiniplayerController(binding!!.booklibraryuiMiniplayer)
        } else {
            null
        }

        appContentState.addListener(appContentUpdateListener)

        libraryContentFeedHolder.addListener(libraryContentFeedUpdateListener)

        // Renders the state at construction time rather than waiting for the first listener
        // callback.
        updateViews(appContentState.state)
    }

    fun handleBackPressed(): Boolean {
        // Returns false when there is no fragment manager, including after onDestroyView.
        return fragmentManager?.let { TabFragment.handleBackPressed(it) } ?: false
    }

    fun hasTab(tab: Tab): Boolean {
        return tabBarController?.hasTab(tab) ?: false
    }

    /**
     * Returns early once onDestroyView has cleared the activity.
     */
    fun openAudioPlayerWithItemGuid(item: Item?) {
        val activity = this.activity ?: return

        when (item) {
            is BookLibraryEntry -> {
                // Nothing starts when audiobookIntent returns null.
                item.audiobookIntent(activity)?.let {
                    activity.startActivity(it)
                }
            }
            is PlaylistResponse -> {
                // The playlist store arrives through a callback. If its optional holds no value,
                // the playlist is not opened.
                Provider.playlistStore.get { playlistStoreOptional ->
                    playlistStoreOptional.value?.openPlaylist(activity, item.guid, false)
                }
            }
            else -> {
                // Reached for a null item and for any Item that is neither a BookLibraryEntry nor
                // a PlaylistResponse.
                Log.warn { "Item is null" }
            }
        }
    }

    /**
     * Safe-call chains make this a no-op once binding is null. For example, WAITING shows only the
     * progress view and FAILED shows only the failure view.
     */
    private fun updateViews(state: AppContentState.State) {
        fun hideContentLoadingViews() {
            binding?.booklibraryuiWaitingForContentProgress?.visibility = View.GONE
            binding?.booklibraryuiContentLoadingFailed?.visibility = View.GONE
        }

        when (state) {
            AppContentState.State.WAITING -> {
                binding?.booklibraryuiWaitingForContentProgress?.visibility = View.VISIBLE
                binding?.booklibraryuiContentLoadingFailed?.visibility = View.GONE
            }
            AppContentState.State.FAILED -> {
                binding?.booklibraryuiWaitingForContentProgress?.visibility = View.GONE
                binding?.booklibraryuiContentLoadingFailed?.visibility = View.VISIBLE
            }
            AppContentState.State.READY -> {
                hideContentLoadingViews()
            }
        }
    }

    /**
     * The tab bar and action bar are destroyed before their references are dropped. Removing both
     * listeners stops further updateViews calls on this instance.
     */
    fun onDestroyView() {
        tabBarController?.onDestroyView()

        tabBarController = null
        actionBarProvider?.onDestroyView()
        actionBarProvider = null
        fragmentManager = null
        binding = null
        miniplayerController = null
        activity = null
        featuredHeaderViewUpdater = null

        appContentState.removeListener(appContentUpdateListener)
        libraryContentFeedHolder.removeListener(libraryContentFeedUpdateListener)

        disposeBag.dispose()
    }

    /**
     * Delegates to TabBarController. Does nothing after onDestroyView.
     */
    fun verifyStateAfterActivityRestore() {
        tabBarController?.checkTabBarState()
    }

    /**
     * Returns every tab to its root via TabBarController. Does nothing after onDestroyView.
     */
    fun resetViewState() {
        tabBarController?.popAllTabsToRoot()
    }
}
