/*
 * Shows one named composition as a grid of books, podcasts and book lists, with a loading overlay
 * and an error overlay with a retry button. The argument bundle chooses the mode: a category, the
 * music tab, the featured tab or the podcasts tab. That mode sets the composition name, the data
 * source, whether podcast items appear and whether there is a logo header or a search button.
 * Loading runs compositionProvider, then the composition, then viewModelProvider's stream, and
 * each emitted view model goes to the adapter. The fragment instance can outlive its view, so view
 * references are nulled in onDestroyView and loading restarts when the view is created again.
 */
package fi.selbenix.booklibraryui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.BookListItemWidthCalculator
import fi.selbenix.booklibraryui.DynamicColumnsGridLayoutManager
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.Tab
import fi.selbenix.booklibraryui.adapters.BookListAdapter
import fi.selbenix.booklibraryui.adapters.CompositionListAdapter
import fi.selbenix.booklibraryui.analytics.EventLoggingHelper
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentCompositionBinding
import fi.selbenix.booklibraryui.feed.CompositionProvider
import fi.selbenix.booklibraryui.feed.SourcePreference
import fi.selbenix.booklibraryui.feed.ViewState
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.viewmodel.CompositionViewModel
import fi.selbenix.booklibraryui.viewmodel.CompositionViewModelProvider
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.utils.RichieErrorReporting
import fi.selbenix.rxjava.disposables.CompositeDisposable

internal class CompositionFragment : ActionBarUpdatingFragment() {
  private val compositionProvider: ProviderSingleWrapper<CompositionProvider> =
    Provider.compositionProvider

  private val appconfigStore: ProviderSingleWrapper<AppconfigStore> =
    Provider.appconfigStore

  private val viewModelProvider = CompositionViewModelProvider()
  private var listView: RecyclerView? = null
  private var listViewAdapter: CompositionListAdapter? = null
  private var listViewManager: GridLayoutManager? = null
  private var bookListItemWidthCalculator: BookListItemWidthCalculator? = null
  private var binding: BooklibraryuiFragmentCompositionBinding? = null
  /**
   * Holds at most the current load subscription. It is cleared before each new load and in
   * onDestroyView, and disposed for good in onDestroy.
   */
  private val viewModelDisposeBag = CompositeDisposable()
  /**
   * Set when the view is torn down while the fragment instance survives. The next onViewCreated
   * then reloads; the first onViewCreated skips this because onCreate has already started a load.
   */
  private var viewDestroyed = false

  private val adapterListener: CompositionListAdapter.Listener =
    object : CompositionListAdapter.Listener {
      override fun onBookSelected(metadata: Metadata) {
        val fragment = BookDetailsFragment.createBookDetailsFragment(
          guid = metadata.guid,
          kind = metadata.kind
        )
        BookLibraryController.openFragmentInCurrentTab(fragment)
      }

      override fun onPodcastSelected(
        title: String,
        books: List<Guid>?,
        podcastId: Guid?
      ) {
        // A book list wins over a podcast id. If neither is given, only a warning is logged and no
        // screen opens.
        val fragment: ActionBarUpdatingFragment = if (books != null) {
          PodcastListFragment.createPodcastListFragment(title, books)
        } else if (podcastId != null) {
          PodcastFragment.createPodcastFragment(title, podcastId)
        } else {
          Log.warn { "No books or podcast id given" }
          return
        }

        BookLibraryController.openFragmentInCurrentTab(fragment)
      }

      override fun onBookListSelected(
        bookListName: String,
        title: String
      ) {
        val fragment = BookListFragment.createFragment(bookListName, title, compositionNameArgument)
        BookLibraryController.openFragmentInCurrentTab(fragment)
      }
    }
  private val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
    object : GridLayoutManager.SpanSizeLookup() {
      // Inline books take one column and every other item fills the whole row. For example, with
      // spanCount 3 a header spans 3. With no view model or items, the item counts as non-book,
      // and with no layout manager the span is 1.
      override fun getSpanSize(position: Int): Int {
        val compositionViewModel = viewModelProvider.viewModel
        val item = if (compositionViewModel != null &&
          compositionViewModel.items != null
        ) {
          compositionViewModel.items!![position]
        } else {
          null
        }

        return if (item?.type === CompositionViewModel.Item.Type.INLINE_BOOK) {
          1
        } else {
          listViewManager?.spanCount ?: 1
        }
      }
    }

  private val actionBarUpdateListener =
    object : ActionBarUpdateListener {
      override fun onShouldUpdateActionBar() {
        updateHeader()
      }
    }

  /**
   * Category fragments store no action bar id, so Bundle.getInt returns 0 here rather than null.
   */
  override fun getActionBarId(): Int? =
    arguments?.getInt(ARGUMENT_ACTION_BAR_ID)

  /**
   * The category title is preferred and the plain title argument is only the fallback.
   */
  override fun getActionBarTitle(): String? =
    arguments?.getString(ARGUMENT_CATEGORY_TITLE) ?: arguments?.getString(ARGUMENT_TITLE)

  /**
   * The action bar is hidden exactly when the featured logo is shown.
   */
  override fun isActionBarHidden(): Boolean = showLogo

  private val category: String?
    get() = arguments?.getString(ARGUMENT_CATEGORY_TITLE)

  private val compositionNameArgument: String?
    get() = arguments?.getString(ARGUMENT_COMPOSITION_NAME)

  private val isFeaturedFragment: Boolean
    get() = getActionBarId() == Tab.FEATURED.id

  private val isPodcastsFragment: Boolean
    get() = getActionBarId() == Tab.PODCASTS.id

  private val isMusicFragment: Boolean
    get() = getActionBarId() == Tab.MUSIC.id

  private val showLogo: Boolean
    get() = isFeaturedFragment && resources.getBoolean(R.bool.booklibraryui_show_featured_logo)

  /**
   * Requires both a category or the music tab and the resource flag to be true.
   */
  private val showSearchButton: Boolean
    get() = (category?.let { true } ?: isMusicFragment) &&
      resources.getBoolean(R.bool.booklibraryui_search_button_in_composition_category)

  private val bookListNameForSearch: String?
    get() = arguments?.getString(ARGUMENT_BOOK_LIST_NAME)

  private val showPodcastItemsInFeatured: Boolean
    get() = resources.getBoolean(R.bool.booklibraryui_show_podcast_items_in_featured)

  /**
   * Starts loading at once if a library is already available; otherwise loading waits for
   * onBookLibraryUpdated.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    BookLibraryHolder.bookLibrary?.let(::onBookLibraryUpdated)

    // Only category screens log an open event.
    category?.let(EventLoggingHelper::didOpenCategory)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    BooklibraryuiFragmentCompositionBinding
      .inflate(inflater, container, false)
      .also { binding = it }
      .run {
        with(booklibraryuiCompositionView) {
          val bookListWidthCalculator = BookListItemWidthCalculator(
            view = this@with,
            listType = BookListAdapter.ListType.VERTICAL
          )

          // The span lookup reads listViewManager's spanCount, so full-width rows track this
          // manager's current column count.
          listViewManager = DynamicColumnsGridLayoutManager(this@CompositionFragment.context).apply {
            maxColumnWidth = bookListWidthCalculator.itemWidthWithPadding
            spanSizeLookup = this@CompositionFragment.spanSizeLookup
          }

          listViewAdapter = CompositionListAdapter(
            inflater,
            adapterListener,
            bookListWidthCalculator,
            viewConfiguration(),
            BookLibraryController.featuredHeaderViewUpdater
          )

          // When the view is rebuilt and a view model already exists, its content is shown at once
          // instead of the loading state. listViewAdapter must be assigned before this line so
          // setContentVisible reaches it.
          viewModelProvider.viewModel?.let(::setContentVisible)
            ?: setViewVisibility(ViewState.LOADING)

          bookListItemWidthCalculator = bookListWidthCalculator
          layoutManager = listViewManager
          adapter = listViewAdapter
          isNestedScrollingEnabled = false
          listView = this
        }

        // Registered only in logo mode, which is the same condition onDestroyView uses to
        // unregister. showLogo depends only on arguments and resources, so both checks agree.
        if (showLogo) {
          BookLibraryController.addActionBarUpdateListener(actionBarUpdateListener)
        }

        with(booklibraryuiCompositionLoadingError) {
          booklibraryuiLoadingErrorOverlayRetryButton.setOnClickListener {
            retryLoadingContent()
          }
        }

        root
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reloads only after a view rebuild, which keeps onCreate and onViewCreated from both starting
    // a load the first time.
    if (viewDestroyed) {
      viewDestroyed = false
      BookLibraryHolder.bookLibrary?.let(::onBookLibraryUpdated)
    }

    if (showSearchButton) {
      // Does nothing if the view found is not an ImageButton.
      val rightButton = view.findViewById<View>(R.id.booklibraryui_action_bar_right_button)
      (rightButton as? ImageButton)?.apply {
        setImageResource(R.drawable.booklibraryui_search_button)
        visibility = View.VISIBLE
        setOnClickListener { onSearchButtonClicked() }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Records which composition is on screen in error reports; the name may be null.
    RichieErrorReporting.addBreadcrumb("Composition name: ${compositionName()}")
  }

  /**
   * Nulls every view-bound reference so the adapter and binding are not kept while the fragment
   * sits without a view.
   */
  override fun onDestroyView() {
    bookListItemWidthCalculator?.onDestroy()
    if (showLogo) {
      BookLibraryController.removeActionBarUpdateListener(actionBarUpdateListener)
    }
    bookListItemWidthCalculator = null
    listView = null
    listViewAdapter = null
    listViewManager = null
    binding = null
    // Uses clear, not dispose, so a load after the view is rebuilt can still add to the bag.
    viewModelDisposeBag.clear()
    viewDestroyed = true
    super.onDestroyView()
  }

  override fun onDestroy() {
    viewModelDisposeBag.dispose()
    super.onDestroy()
  }

  override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
    createViewModel()
  }

  private fun createViewModel(sourcePreferenceOverride: SourcePreference? = null) {
    // With no resolvable name, nothing loads and the view stays in whatever state it already has.
    val compositionName = compositionName() ?: return
    // && binds tighter than ||, so this reads: category, or (featured and the podcast flag), or
    // the podcasts tab.
    val isPodcastItemEnabled =
      category != null || isFeaturedFragment && showPodcastItemsInFeatured || isPodcastsFragment
    // Categories always fetch from the network. The other modes use the override, which retry sets
    // to NETWORK, and otherwise use LOCAL.
    val sourcePreference = when {
      category != null -> SourcePreference.NETWORK
      else -> sourcePreferenceOverride ?: SourcePreference.LOCAL
    }

    // Only non-category compositions are kept in memory.
    createViewModel(
      compositionName = compositionName,
      isPodcastItemEnabled = isPodcastItemEnabled,
      sourcePreference = sourcePreference,
      keepCompositionInMemory = category == null
    )
  }

  /**
   * An explicit argument is used first, which covers categories and music. Featured takes the
   * first appconfig composition and podcasts the second. A missing appconfig or a list that is too
   * short gives null.
   */
  private fun compositionName(): String? {
    val appconfig = appconfigStore.get()?.appconfig
    return when {
      compositionNameArgument != null -> compositionNameArgument
      isFeaturedFragment -> appconfig?.appContentCompositions?.getOrNull(0)
      isPodcastsFragment -> appconfig?.appContentCompositions?.getOrNull(1)
      else -> null
    }
  }

  /**
   * Only the podcasts tab gets its own colours and hides item and book list titles; every other
   * mode passes null.
   */
  private fun viewConfiguration(): CompositionListAdapter.CompositionViewConfiguration? =
    if (isPodcastsFragment) {
      CompositionListAdapter.CompositionViewConfiguration(
        mainTextColor = ResourcesCompat.getColor(
          resources,
          R.color.booklibraryuiPodcastListMainTextColor,
          null
        ),
        mainBackgroundColor = ResourcesCompat.getColor(
          resources,
          R.color.booklibraryuiPodcastListMainBackgroundColor,
          null
        ),
        alternateTextColor = ResourcesCompat.getColor(
          resources,
          R.color.booklibraryuiPodcastListAlternateTextColor,
          null
        ),
        alternateBackgroundColor = ResourcesCompat.getColor(
          resources,
          R.color.booklibraryuiPodcastListAlternateBackgroundColor,
          null
        ),
        shouldShowItemTitleAndBookListTitle = false
      )
    } else {
      null
    }

  private fun createViewModel(
    compositionName: String,
    isPodcastItemEnabled: Boolean = false,
    sourcePreference: SourcePreference = SourcePreference.LOCAL,
    keepCompositionInMemory: Boolean
  ) {
    // Drops any earlier stream so a library update or a retry never leaves two subscriptions
    // writing into the adapter.
    viewModelDisposeBag.clear()

    // The provider Single resolves first and then fetches the composition. The result becomes an
    // Observable so the view model stream can emit more than once, and each emission is shown.
    val compositionObservable = compositionProvider
      .single
      .flatMap { compositionProvider ->
        compositionProvider.composition(
          name = compositionName,
          sourcePreference = sourcePreference,
          keepInMemory = keepCompositionInMemory
        )
      }
      .toObservable()
      .flatMap { composition ->
        viewModelProvider.viewModel(
          compositionModel = composition,
          isPodcastItemEnabled = isPodcastItemEnabled,
          addHeaderItem = showLogo
        )
      }

    // On failure the stored etag for the current composition is cleared. The error overlay appears
    // only if no content has been shown yet, so content already on screen stays visible.
    val observerDisposable = compositionObservable.subscribeBy(
      onError = { e ->
        Log.warn(e)
        compositionName()?.let {
          compositionProvider.get()?.clearEtag(it)
        }
        if (listViewAdapter?.viewModel == null) {
          setViewVisibility(ViewState.ERROR)
        }
      },
      onNext = ::setContentVisible
    )

    viewModelDisposeBag.add(observerDisposable)
  }

  private fun setContentVisible(compositionViewModel: CompositionViewModel) {
    // Both calls do nothing while the view is destroyed, because the adapter and binding are null
    // then.
    listViewAdapter?.viewModel = compositionViewModel
    setViewVisibility(ViewState.CONTENT)
  }

  private fun setViewVisibility(visibility: ViewState) {
    // After onDestroyView the binding is null and this returns without effect.
    val binding = binding ?: return

    // Each state shows exactly one of the list, the loading overlay and the error overlay.
    when (visibility) {
      ViewState.CONTENT -> {
        binding.booklibraryuiCompositionView.isVisible = true
        binding.booklibraryuiCompositionLoading.root.isVisible = false
        binding.booklibraryuiCompositionLoadingError.root.isVisible = false
      }
      ViewState.LOADING -> {
        binding.booklibraryuiCompositionView.isVisible = false
        binding.booklibraryuiCompositionLoading.root.isVisible = true
        binding.booklibraryuiCompositionLoadingError.root.isVisible = false
      }
      ViewState.ERROR -> {
        binding.booklibraryuiCompositionView.isVisible = false
        binding.booklibraryuiCompositionLoading.root.isVisible = false
        binding.booklibraryuiCompositionLoadingError.root.isVisible = true
      }
    }
  }

  private fun retryLoadingContent() {
    setViewVisibility(ViewState.LOADING)
    // Retry forces a network fetch; category screens already use the network.
    createViewModel(SourcePreference.NETWORK)
  }

  private fun updateHeader() {
    if (showLogo) {
      // Item 0 is the header only in logo mode, because the view model is built with addHeaderItem
      // = showLogo.
      listViewAdapter?.notifyItemChanged(0)
    }
  }

  private fun onSearchButtonClicked() {
    val category = category
    // A category search needs a book list name; without one the click does nothing.
    if (category != null) {
      bookListNameForSearch?.let { bookListName ->
        val fragment = SearchFragment.categorySearchFragment(category, bookListName)
        BookLibraryController.openFragmentInCurrentTab(fragment)
      }
    } else if (isMusicFragment) {
      val fragment = SearchFragment.musicSearchFragment(resources.getString(R.string.booklibraryui_title_search))
      BookLibraryController.openFragmentInCurrentTab(fragment)
    }
  }

  companion object {
    private const val ARGUMENT_COMPOSITION_NAME = "compositionname"
    private const val ARGUMENT_CATEGORY_TITLE = "category"
    private const val ARGUMENT_TITLE = "title"
    private const val ARGUMENT_ACTION_BAR_ID = "actionbarid"
    private const val ARGUMENT_BOOK_LIST_NAME = "booklistname"

    fun createCategoryFragment(
      categoryTitle: String,
      categoryCompositionName: String,
      bookListName: String?
    ): CompositionFragment =
      CompositionFragment()
        .also {
          // Category fragments get no action bar id, so they are not treated as the featured,
          // podcasts or music tab.
          val bundle = Bundle()
          bundle.putString(ARGUMENT_CATEGORY_TITLE, categoryTitle)
          bundle.putString(ARGUMENT_COMPOSITION_NAME, categoryCompositionName)
          bookListName
            ?.let { bookListName ->
              bundle.putString(ARGUMENT_BOOK_LIST_NAME, bookListName)
            }
          it.arguments = bundle
        }

    fun createMusicFragment(): CompositionFragment =
      CompositionFragment()
        .also {
          val bundle = Bundle()
          // Music uses a fixed composition name instead of an appconfig lookup.
          bundle.putString(ARGUMENT_COMPOSITION_NAME, "_music")
          bundle.putInt(ARGUMENT_ACTION_BAR_ID, Tab.MUSIC.id)
          it.arguments = bundle
        }

    fun createFeaturedFragment(): CompositionFragment =
      CompositionFragment().also {
        val bundle = Bundle()
        // Featured and podcasts carry no composition name; compositionName() resolves them from
        // appconfig by position.
        bundle.putInt(ARGUMENT_ACTION_BAR_ID, Tab.FEATURED.id)
        it.arguments = bundle
      }

    fun createPodcastsFragment(): CompositionFragment =
      CompositionFragment().also { compositionFragment ->
        val bundle = Bundle()
        bundle.putInt(ARGUMENT_ACTION_BAR_ID, Tab.PODCASTS.id)
        compositionFragment.arguments = bundle
      }
  }
}
