/*
 * Binds a composition view model's items into a vertical RecyclerView of headers, feature books,
 * feature images, podcasts, book lists, titles, links and inline books. The view model supplies
 * the items, and each item's Type ordinal is the view type that picks one of four layouts in
 * onCreateViewHolder. onBindViewHolder first resets the colours, titles and nested book list that
 * the shared composition layout needs, then runs a branch for the item's type, and finally adjusts
 * padding from the visibilities those steps left behind. Taps on books, links and podcasts go out
 * through Listener. Feature book rows also read ratings and the book library at bind time.
 */
package fi.selbenix.booklibraryui.adapters

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.booklibraryui.BookCoverOverlayHandler
import fi.selbenix.booklibraryui.BookCoverOverlayProvider
import fi.selbenix.booklibraryui.BookListItemHelper
import fi.selbenix.booklibraryui.BookListItemWidthCalculator
import fi.selbenix.booklibraryui.FeaturedHeaderViewUpdater
import fi.selbenix.booklibraryui.LinkListItemHelper
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.setBookListItemButtonStates
import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookCoverOverlayBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiCategoryListItemBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiCompositionListItemBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFeaturedLogoHeaderBinding
import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookListItemBinding
import fi.selbenix.booklibraryui.imageloading.CoverImageLoading
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.ratings.RatingViewHelper
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.booklibraryui.viewmodel.CompositionViewModel
import fi.selbenix.booklibraryui.viewmodel.CompositionViewModel.Item
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.extensions.setTintColorFromInt
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.ui.ScaledImageUrlProvider
import fi.selbenix.common.utils.CompatUtils

/**
 * Colours come from viewConfiguration when one is given. Without one, each item's own colour is
 * used, and defaultViewConfiguration is used when the item has no colour.
 */
internal class CompositionListAdapter(
    private val layoutInflater: LayoutInflater,
    private val listener: Listener,
    private val bookListItemWidthCalculator: BookListItemWidthCalculator,
    private val viewConfiguration: CompositionViewConfiguration? = null,
    private val featuredHeaderViewUpdater: FeaturedHeaderViewUpdater? = null
) : RecyclerView.Adapter<CompositionListViewHolder>() {

    /**
     * Every resource flag and dimension below is read once, when the adapter is built. A change to
     * them takes effect only in a new adapter.
     */
    private val showFullBookListItem: Boolean = layoutInflater.context.resources.getBoolean(
        R.bool.booklibraryui_show_full_book_list_item_in_composition
    )

    private val blurredCoverEnabled: Boolean = layoutInflater.context.resources.getBoolean(
        R.bool.booklibraryui_blurred_background_cover_enabled
    )

    private val showListSeparator: Boolean = layoutInflater.context.resources.getBoolean(
        R.bool.booklibraryui_show_list_separator_in_composition
    )

    private val isFeatureImageRound: Boolean = layoutInflater.context.resources.getBoolean(
        R.bool.booklibraryui_composition_list_item_round_feature_image
    )

    private val showGradientForFeatureItem: Boolean = layoutInflater.context.resources.getBoolean(
        R.bool.booklibraryui_composition_list_feature_item_gradient
    )

    private val useTextColorForBookItemIcons: Boolean = layoutInflater.context.resources.getBoolean(
        R.bool.booklibraryui_composition_book_item_icons_should_use_text_color
    )

    /**
     * Pixel sizes used as the target width and height for feature book covers and as the target
     * width for feature and podcast images.
     */
    private val coverImageWidth: Int = layoutInflater.context.resources.getDimensionPixelSize(
        R.dimen.booklibraryui_book_list_item_width_small
    )

    private val coverImageHeight: Int = layoutInflater.context.resources.getDimensionPixelSize(
        R.dimen.booklibraryui_book_list_item_height_small
    )

    /**
     * Main and alternate colours are the same resource pairs here, so the even/odd alternation in
     * applyColorConfiguration gives every row the same look when this fallback is used.
     */
    private val defaultViewConfiguration = CompositionViewConfiguration(
        mainTextColor = layoutInflater.context.resources.getColor(R.color.booklibraryuiPodcastListMainTextColor),
        mainBackgroundColor = layoutInflater.context.resources.getColor(R.color.booklibraryuiPodcastListMainBackgroundColor),
        alternateTextColor = layoutInflater.context.resources.getColor(R.color.booklibraryuiPodcastListMainTextColor),
        alternateBackgroundColor = layoutInflater.context.resources.getColor(R.color.booklibraryuiPodcastListMainBackgroundColor),
        shouldShowItemTitleAndBookListTitle = true
    )

    /**
     * Assigning the view model, including null, redraws every row, because getItemCount and
     * onBindViewHolder read items straight from this property.
     */
    var viewModel: CompositionViewModel? = null
        set(value) {
            field = value
            // Uses notifyDataSetChanged and not finer notifications, so all visible rows are
            // rebound even if only part of the list changed.
            notifyDataSetChanged()
        }

    /**
     * Both wrappers are resolved with get() during binding and not when the adapter is
     * constructed.
     */
    private val ratingsProvider: ProviderSingleWrapper<Optional<RatingsProvider>> = Provider.ratingsProvider
    private val bookLibrary: ProviderSingleWrapper<BookLibrary> = Provider.bookLibrary

    /**
     * One helper is shared by all inline book rows. Its selection callback calls the listener
     * directly, so unlike onBookSelected it does not log the guid.
     */
    private val bookListItemHelper = BookListItemHelper(
        layoutInflater.context,
        bookListItemWidthCalculator,
        BookCoverOverlayProvider.Type.CATEGORY_LIST_ITEM,
        null,
        selectionListener = { listener.onBookSelected(it) }
    )

    /**
     * Shared by all link rows, and it supplies their icons from the category list icon provider.
     */
    private val linkListItemHelper = LinkListItemHelper(
            context = layoutInflater.context,
            categoryListIconProvider = Provider.categoryListIconProvider
    )

    /**
     * viewType is the ordinal returned by getItemViewType, so values()[viewType] turns it back
     * into the item's Type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompositionListViewHolder {
        // Five types share the composition layout. A recycled holder can therefore be bound to a
        // different kind of item than last time, which is why binding resets views instead of
        // relying on the inflated defaults.
        return when (Item.Type.values()[viewType]) {
            // Headers are filled later by featuredHeaderViewUpdater, if one was supplied.
            Item.Type.HEADER -> CompositionListViewHolder.Header(
                BooklibraryuiFeaturedLogoHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            // FEATURE_BOOK, FEATURE, PODCAST, LIST and TITLE all use the composition layout and
            // differ only in which parts binding shows.
            Item.Type.FEATURE_BOOK,
            Item.Type.FEATURE,
            Item.Type.PODCAST,
            Item.Type.LIST,
            Item.Type.TITLE -> CompositionListViewHolder.Item(
                BooklibraryuiCompositionListItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            // Links and inline books have their own layouts, which their helpers fill in.
            Item.Type.LINK -> CompositionListViewHolder.Link(
                    BooklibraryuiCategoryListItemBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )
            Item.Type.INLINE_BOOK -> CompositionListViewHolder.InlineBook(
                    BooklibraryuiBookListItemBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                    )
            )
        }
    }

    /**
     * The order matters. Base colours and titles come first, then the type branch, which may
     * override them (FEATURE makes backgrounds transparent), and the padding adjustment comes last
     * because it reads the visibilities set by both earlier steps.
     */
    override fun onBindViewHolder(holder: CompositionListViewHolder, position: Int) {
        // Leaves the holder untouched when there is no view model or items list.
        val item = viewModel?.items?.get(position) ?: return
        val context = layoutInflater.context
        val resources = context.resources
        // itemColor is forced to null whenever a viewConfiguration exists, so a supplied
        // configuration always wins over per-item colours. It can also be null when item.color
        // gives none.
        val itemColor = if (viewConfiguration != null) null else item.color(context)

        // Even if all item types do not contain all the fields, we set everything to corresponding views
        // because RecyclerView reuses the view holders with the same layout for different items that it
        // binds to. This means that if we don't set all these fields every time, e.g. a headline could be visible
        // on an item where it shouldn't be shown.
        when (item.type) {
            // The cast is valid because onCreateViewHolder builds a CompositionListViewHolder.Item
            // for exactly these five types.
            Item.Type.FEATURE_BOOK, Item.Type.FEATURE, Item.Type.PODCAST, Item.Type.LIST, Item.Type.TITLE -> {
                val itemHolder: CompositionListViewHolder.Item = holder as CompositionListViewHolder.Item
                setBaseItemViewConfigurations(itemHolder.binding, item, itemColor, resources, position)
            }
            else -> {}
        }

        // Every branch below sets the visibility of the description, the feature book container,
        // the cover wrapper and the episode count where its layout uses them, so a recycled holder
        // never shows parts left over from another type.
        when (item.type) {
            Item.Type.HEADER -> {
                val headerHolder: CompositionListViewHolder.Header = holder as CompositionListViewHolder.Header
                featuredHeaderViewUpdater?.updateView(headerHolder.binding.root)
            }
            Item.Type.FEATURE_BOOK -> {
                val itemHolder: CompositionListViewHolder.Item = holder as CompositionListViewHolder.Item
                // The feature book container is an included book list item layout. Its inner views
                // are found by id rather than through the binding.
                val featureBookiItemDisplayContainer = itemHolder.binding.root.findViewById<View>(R.id.compositionListItemBook)
                itemHolder.binding.compositionListItemDescriptionContainer.visibility = View.VISIBLE
                featureBookiItemDisplayContainer.visibility = View.VISIBLE
                itemHolder.binding.compositionListItemCoverWrapper.visibility = View.GONE
                itemHolder.binding.compositionListItemPodcastEpisodeCount.visibility = View.GONE

                // The non-null assertion relies on FEATURE_BOOK items always carrying a book.
                val book = item.book!!
                // The tap is handled on the top container, and the root's listener is cleared
                // further down, so only this area opens the book.
                itemHolder.binding.compositionListItemTopContainer.setOnClickListener { onBookSelected(book) }
                featureBookiItemDisplayContainer.layoutParams.width = coverImageWidth
                // With the container not clickable, taps on its empty area are not consumed by it
                // and can reach the top container's listener.
                featureBookiItemDisplayContainer.isClickable = false

                val titleContainer = featureBookiItemDisplayContainer.findViewById<View>(R.id.bookListTitleContainer)
                val cover = featureBookiItemDisplayContainer.findViewById<ImageView>(R.id.bookListItemCover)
                // Full mode fixes the cover height and scales the width. For example, a
                // coverImageHeight of 300 and a 600x900 cover give a factor of 300/900, so the
                // width is 200. The item's own title and author views are hidden because the inner
                // title container shows them.
                if (showFullBookListItem) {
                    titleContainer.visibility = View.VISIBLE
                    // Float division keeps the fraction. toInt below truncates the scaled size
                    // toward zero.
                    val heightScaleFactor = coverImageHeight.toFloat() / book.coverHeight
                    cover.layoutParams.height = coverImageHeight
                    cover.layoutParams.width = (book.coverWidth * heightScaleFactor).toInt()
                    featureBookiItemDisplayContainer.findViewById<TextView>(R.id.bookListItemTitle).text = book.title
                    featureBookiItemDisplayContainer.findViewById<TextView>(R.id.bookListItemAuthor).text = book.authorOrArtist

                    itemHolder.binding.booklibraryuiCompositionListItemBookTitle.visibility = View.GONE
                    itemHolder.binding.booklibraryuiCompositionListItemBookAuthor.visibility = View.GONE
                } else {
                    // Compact mode fixes the width and scales the height. For example, a
                    // coverImageWidth of 200 and a 600x900 cover give a factor of 200/600, so the
                    // height is 300. The title and author move to the item's own text views.
                    titleContainer.visibility = View.GONE
                    cover.layoutParams.width = coverImageWidth
                    val widthScaleFactor = coverImageWidth.toFloat() / book.coverWidth
                    cover.layoutParams.height = (book.coverHeight * widthScaleFactor).toInt()

                    itemHolder.binding.booklibraryuiCompositionListItemBookTitle.visibility = View.VISIBLE
                    itemHolder.binding.booklibraryuiCompositionListItemBookTitle.text = book.title
                    itemHolder.binding.booklibraryuiCompositionListItemBookAuthor.visibility = View.VISIBLE
                    itemHolder.binding.booklibraryuiCompositionListItemBookAuthor.text = book.authorOrArtist
                }

                // The sizes passed here are the layout params just computed, so the loaded image
                // matches the box chosen by the branch above.
                CoverImageLoading.loadCover(
                    book.coverUrl,
                    cover,
                    cover.layoutParams.width,
                    cover.layoutParams.height
                )

                // The blurred background is loaded at the same size as the cover. When blurring is
                // disabled, both the blur and the gradient views are hidden, and the gradient's
                // background is dropped as well.
                if (blurredCoverEnabled) {
                    CoverImageLoading.loadBlurredCover(
                        context,
                        book.coverUrl,
                        itemHolder.binding.compositionBlurredCover,
                        cover.layoutParams.width,
                        cover.layoutParams.height
                    )
                    itemHolder.binding.compositionBlurredCover.visibility = View.VISIBLE
                    itemHolder.binding.compositionCoverGradient.visibility = View.VISIBLE
                    itemHolder.binding.compositionCoverGradient.background = CompatUtils.getDrawableCompat(
                        resources,
                        R.drawable.booklibraryui_detail_cover_background_gradient
                    )
                } else {
                    itemHolder.binding.compositionBlurredCover.visibility = View.GONE
                    itemHolder.binding.compositionCoverGradient.visibility = View.GONE
                    itemHolder.binding.compositionCoverGradient.background = null
                }

                // The entry is null when the library wrapper yields nothing or the book is not in
                // the library. It is passed on as is to set the read and listen button states.
                val bookLibraryEntry = bookLibrary.get()?.book(book.guid)
                setBookListItemButtonStates(book, bookLibraryEntry, itemHolder.binding.root)

                // Clears any listener left on the root by a previous PODCAST binding of this
                // recycled holder.
                itemHolder.binding.root.setOnClickListener(null)

                // Binds the overlay views included inside the feature book container and styles
                // them as a featured book.
                BookCoverOverlayHandler.updateCoverOverlay(
                    metadata = book,
                    binding = BooklibraryuiBookCoverOverlayBinding.bind(
                        featureBookiItemDisplayContainer.findViewById(R.id.booklibrary_book_cover_overlay)),
                    type = BookCoverOverlayProvider.Type.FEATURED_BOOK,
                )

                // The rating container, label and icon all live inside the feature book container,
                // and the helper decides from the provider whether anything is shown for this
                // guid.
                RatingViewHelper.setImagesAndResourcesIfNeeded(
                    ratingsProvider = ratingsProvider,
                    guid = book.guid,
                    type = RatingViewHelper.Type.COMPOSITION,
                    container = featureBookiItemDisplayContainer.findViewById(R.id.booklibraryuiBookListItemRatingContainer),
                    label = featureBookiItemDisplayContainer.findViewById(R.id.booklibraryuiBookListItemRatingLabel),
                    icon = featureBookiItemDisplayContainer.findViewById(R.id.booklibraryuiBookListItemRatingIcon))
            }
            // FEATURE shows an image in the cover wrapper and hides the book container.
            Item.Type.FEATURE -> {
                val itemHolder: CompositionListViewHolder.Item = holder as CompositionListViewHolder.Item
                val featureBookiItemDisplayContainer = itemHolder.binding.root.findViewById<View>(R.id.compositionListItemBook)
                itemHolder.binding.compositionListItemDescriptionContainer.visibility = View.VISIBLE
                // The gradient view was already hidden by setBaseItemViewConfigurations, and it is
                // shown again below only when the gradient is enabled and an item colour exists.
                featureBookiItemDisplayContainer.visibility = View.GONE
                itemHolder.binding.compositionListItemCoverWrapper.visibility = View.VISIBLE
                itemHolder.binding.compositionListItemPodcastEpisodeCount.visibility = View.GONE

                // The image URL is requested scaled to coverImageWidth, and the same width is
                // passed to loadImage.
                val imageUrl = ScaledImageUrlProvider.scaledImageUrl(item.imageUrl.toString(), coverImageWidth, 0, scale = 1)
                // A round image comes from a corner radius of half the width and a height equal to
                // the width. For example, a width of 200 gives a radius of 100 and a height of
                // 200, which makes a circle. Otherwise the radius is 0 and the height wraps the
                // image.
                if (isFeatureImageRound) {
                    itemHolder.binding.compositionListItemCoverWrapper.radius = coverImageWidth / 2f
                    itemHolder.binding.compositionListItemCoverWrapper.layoutParams.height = coverImageWidth
                } else {
                    itemHolder.binding.compositionListItemCoverWrapper.radius = 0f
                    itemHolder.binding.compositionListItemCoverWrapper.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }
                CoverImageLoading.loadImage(imageUrl, coverImageWidth, itemHolder.binding.compositionListItemCover)

                itemHolder.binding.root.setOnClickListener(null)

                // itemColor is only non-null when no viewConfiguration exists. The containers are
                // made transparent so the gradient view behind them shows through.
                if (showGradientForFeatureItem && itemColor != null) {
                    itemHolder.binding.compositionListItemTopContainer.setBackgroundColor(Color.TRANSPARENT)
                    itemHolder.binding.compositionListItemBookListTitleContainer.setBackgroundColor(Color.TRANSPARENT)
                    itemHolder.binding.compositionListItemBookList.setBackgroundColor(Color.TRANSPARENT)
                    itemHolder.binding.booklibraryuiCompositionFeatureGradient.visibility = View.VISIBLE

                    // The cast assumes this drawable resource is a GradientDrawable.
                    val drawable = (CompatUtils.getDrawableCompat(resources, R.drawable.booklibraryui_composition_list_feature_item_gradient) as GradientDrawable)
                    // mutate() gives this drawable its own state, so setting its colours does not
                    // alter other drawables loaded from the same resource.
                    drawable.mutate()
                    // The gradient runs from the item colour at index 0 to the main background
                    // colour at index 1. The array has exactly two entries, so the else branch is
                    // never used.
                    val colors = IntArray(2) { index ->
                        when (index) {
                            0 -> itemColor
                            1 -> resources.getColor(R.color.booklibraryuiMainBackgroundColor)
                            else -> Color.RED
                        }
                    }
                    drawable.setColors(colors)
                    itemHolder.binding.booklibraryuiCompositionFeatureGradient.background = drawable
                }
            }
            // Podcasts use the composition layout but never show the nested book list (see
            // setBookListVisibility). Their bookList is only counted.
            Item.Type.PODCAST -> {
                val itemHolder: CompositionListViewHolder.Item = holder as CompositionListViewHolder.Item
                val featureBookiItemDisplayContainer = itemHolder.binding.root.findViewById<View>(R.id.compositionListItemBook)
                itemHolder.binding.compositionListItemDescriptionContainer.visibility = View.VISIBLE
                featureBookiItemDisplayContainer.visibility = View.GONE
                itemHolder.binding.compositionListItemCoverWrapper.visibility = View.VISIBLE

                // A null bookList counts as 0 episodes, which hides the count.
                val episodeCount = item.bookList?.size ?: 0
                // getQuantityString picks the plural form for episodeCount and also fills it in as
                // the format argument. For example, 1 gives the singular form and 5 the plural.
                if (episodeCount > 0) {
                    itemHolder.binding.compositionListItemPodcastEpisodeCount.visibility = View.VISIBLE
                    itemHolder.binding.compositionListItemPodcastEpisodeCount.text =
                        resources.getQuantityString(R.plurals.booklibraryui_podcast_episode_count, episodeCount, episodeCount)
                } else {
                    itemHolder.binding.compositionListItemPodcastEpisodeCount.visibility = View.GONE
                }

                val imageUrl = ScaledImageUrlProvider.scaledImageUrl(item.imageUrl.toString(), coverImageWidth, 0, scale = 1)
                CoverImageLoading.loadImage(imageUrl, coverImageWidth, itemHolder.binding.compositionListItemCover)
                // The item is captured here and read at tap time. When its title is null, the tap
                // does nothing. Otherwise the listener gets the title, the guids of the bookList
                // entries (null when there is no list) and the podcast id.
                itemHolder.binding.root.setOnClickListener {
                    listener.onPodcastSelected(item.title ?: return@setOnClickListener,
                            item.bookList?.map { it.guid },
                            item.podcastId
                    )
                }

                // The overlay is bound only when the podcast item carries a book. It is bound
                // inside the feature book container, which this branch has set to GONE.
                val book = item.book
                if (book != null) {
                    BookCoverOverlayHandler.updateCoverOverlay(
                            metadata = book,
                            binding = BooklibraryuiBookCoverOverlayBinding.bind(
                                    featureBookiItemDisplayContainer.findViewById(R.id.booklibrary_book_cover_overlay)),
                            type = BookCoverOverlayProvider.Type.FEATURED_PODCAST,
                    )
                }
            }
            // Missing titles and list names become empty strings, so the link still binds and its
            // click still reaches the listener.
            Item.Type.LINK -> {
                val linkHolder: CompositionListViewHolder.Link = holder as CompositionListViewHolder.Link
                val title = item.title ?: ""
                // The top divider is drawn only for the first link of an inline list. A null
                // position counts as not first. Each link always draws a bottom divider.
                val isFirst = item.inlineListPosition?.equals(0) ?: false
                val bookListName = item.bookListTitle ?: ""

                // With showGenericIconIfIdentifierIsNull set, a link without linkIcon still gets
                // an icon.
                linkListItemHelper.updateView(
                        context = context,
                        binding = linkHolder.binding,
                        showTopDivider = isFirst,
                        showBottomDivider = true,
                        showGenericIconIfIdentifierIsNull = true,
                        addMarginForTopDivider = false,
                        linkTitle = title,
                        linkIconIdentifier = item.linkIcon,
                        onClickListener = { listener.onBookListSelected(bookListName, title) }
                )
            }
            // Inline books are drawn by the shared bookListItemHelper in the book list item
            // layout.
            Item.Type.INLINE_BOOK -> {
                val inlineBookHolder: CompositionListViewHolder.InlineBook = holder as CompositionListViewHolder.InlineBook
                // With no book, the method returns here. adjustLayoutsAfterBind would not apply to
                // this holder type in any case.
                val book = item.book ?: return
                bookListItemHelper.updateView(
                        binding = inlineBookHolder.binding,
                        metadata = book
                )
            }
            else -> {
                // Reached by LIST and TITLE. Their content comes from
                // setBaseItemViewConfigurations, so here the description and episode count are
                // hidden and any earlier click listener is removed.
                val itemHolder: CompositionListViewHolder.Item = holder as CompositionListViewHolder.Item
                itemHolder.binding.compositionListItemDescriptionContainer.visibility = View.GONE
                itemHolder.binding.compositionListItemPodcastEpisodeCount.visibility = View.GONE
                itemHolder.binding.root.setOnClickListener(null)
            }
        }

        // Runs last because it depends on the final visibilities of the book list and the
        // description.
        adjustLayoutsAfterBind(holder, resources)
    }

    /**
     * Colour precedence is a supplied viewConfiguration, then itemBackgroundColor, then
     * defaultViewConfiguration. onBindViewHolder makes the first two exclusive by passing null as
     * the colour whenever viewConfiguration is set.
     */
    private fun setBaseItemViewConfigurations(
        binding: BooklibraryuiCompositionListItemBinding,
        item: Item,
        itemBackgroundColor: Int?,
        resources: Resources,
        position: Int) {
        binding.compositionListItemDescriptionText.text = item.description

        val featureBookiItemDisplayContainer = binding.root.findViewById<View>(R.id.compositionListItemBook)

        // Colours alternate by position (see applyColorConfiguration) and per-item colours are
        // ignored.
        if (viewConfiguration != null) {
            applyColorConfiguration(
                position,
                binding,
                this,
                item,
                viewConfiguration
            )
        } else if (itemBackgroundColor != null) {
            // The item's colour fills the containers, and the book item icons may be tinted (see
            // applyItemColor).
            applyItemColor(binding, item, this, resources, featureBookiItemDisplayContainer, itemBackgroundColor)
        } else {
            applyColorConfiguration(
                position,
                binding,
                this,
                item,
                defaultViewConfiguration
            )
        }

        // Hidden on every bind, so only the FEATURE branch, which runs after this, can show the
        // gradient again.
        binding.booklibraryuiCompositionFeatureGradient.visibility = View.GONE

        // Runs after the colour step, which has already decided the book list visibility.
        setItemTitleTextAndVisibility(item, binding)
    }

    /**
     * Tints the four read and listen buttons inside the feature book container with one colour.
     */
    private fun setIconColor(featureBookiItemDisplayContainer: View, iconColor: Int) {
        featureBookiItemDisplayContainer.findViewById<ImageView>(R.id.bookListReadButton)
            .setTintColorFromInt(iconColor)
        featureBookiItemDisplayContainer.findViewById<ImageView>(R.id.bookListReadDiskButton)
            .setTintColorFromInt(iconColor)
        featureBookiItemDisplayContainer.findViewById<ImageView>(R.id.bookListListenButton)
            .setTintColorFromInt(iconColor)
        featureBookiItemDisplayContainer.findViewById<ImageView>(R.id.bookListListenDiskButton)
            .setTintColorFromInt(iconColor)
    }

    /**
     * Applies one colour pair to the root, the containers and all text views, then sets the
     * separator and the nested book list. The nested list gets no icon colour.
     */
    private fun applyColorConfiguration(
        position: Int,
        binding: BooklibraryuiCompositionListItemBinding,
        adapter: CompositionListAdapter,
        item: Item,
        viewConfiguration: CompositionViewConfiguration
    ) {
        val mainTextColor: Int
        val mainBackgroundColor: Int
        // Even positions take the main pair and odd positions the alternate pair. For example,
        // rows 0, 2 and 4 use the main colours and rows 1 and 3 use the alternate ones.
        if (position % 2 == 0) {
            mainTextColor = viewConfiguration.mainTextColor
            mainBackgroundColor = viewConfiguration.mainBackgroundColor
        } else {
            mainTextColor = viewConfiguration.alternateTextColor
            mainBackgroundColor = viewConfiguration.alternateBackgroundColor
        }
        binding.root.setBackgroundColor(mainBackgroundColor)
        binding.compositionListItemTopContainer.setBackgroundColor(mainBackgroundColor)
        binding.compositionListItemBookListTitleContainer.setBackgroundColor(mainBackgroundColor)
        binding.compositionListItemBookList.setBackgroundColor(mainBackgroundColor)
        binding.compositionListItemBookListTitle.setTextColor(mainTextColor)
        binding.compositionListItemDescriptionText.setTextColor(mainTextColor)
        binding.compositionListItemTitle.setTextColor(mainTextColor)
        binding.booklibraryuiCompositionListItemBookAuthor.setTextColor(mainTextColor)
        binding.booklibraryuiCompositionListItemBookTitle.setTextColor(mainTextColor)
        // The separator is shown only when the resource flag is on and the item is not a podcast.
        adapter.setListItemTitleSeparatorVisibility(item, binding)
        adapter.setBookListVisibility(item, binding, null)
    }

    /**
     * Paints the top container, the list title container and the nested list with the item's
     * colour. The root background is not set here. Text takes the item's text colour, or one
     * resource colour per view when the item has none.
     */
    private fun applyItemColor(
        binding: BooklibraryuiCompositionListItemBinding,
        item: Item,
        adapter: CompositionListAdapter,
        resources: Resources,
        featureBookiItemDisplayContainer: View,
        itemBackgroundColor: Int
    ) {
        binding.compositionListItemTopContainer.setBackgroundColor(itemBackgroundColor)

        val context = binding.root.context
        // With a text colour, all six text views share it. Without one, each view falls back to
        // its own composition colour resource.
        val itemTextColor = item.textColor(context)
        if (itemTextColor != null) {

            binding.compositionListItemBookListTitle.setTextColor(itemTextColor)
            binding.compositionListItemDescriptionText.setTextColor(itemTextColor)
            binding.compositionListItemTitle.setTextColor(itemTextColor)
            binding.booklibraryuiCompositionListItemBookAuthor.setTextColor(itemTextColor)
            binding.booklibraryuiCompositionListItemBookTitle.setTextColor(itemTextColor)
            binding.compositionListItemTitleSmall.setTextColor(itemTextColor)
        } else {
            binding.compositionListItemBookListTitle.setTextColor(resources.getColor(R.color.booklibraryuiCompositionItemTitle))
            binding.compositionListItemDescriptionText.setTextColor(resources.getColor(R.color.booklibraryuiCompositionItemDescription))
            binding.compositionListItemTitle.setTextColor(resources.getColor(R.color.booklibraryuiCompositionItemTitle))
            binding.booklibraryuiCompositionListItemBookAuthor.setTextColor(resources.getColor(R.color.booklibraryuiCompositionItemBookAuthor))
            binding.booklibraryuiCompositionListItemBookTitle.setTextColor(resources.getColor(R.color.booklibraryuiCompositionItemBookTitle))
            binding.compositionListItemTitleSmall.setTextColor(resources.getColor(R.color.booklibraryuiCompositionItemTitleSmall))
        }

        binding.compositionListItemBookListTitleContainer.setBackgroundColor(itemBackgroundColor)
        binding.compositionListItemBookList.setBackgroundColor(itemBackgroundColor)
        // In this path the title separator is always hidden, whatever showListSeparator says.
        binding.compositionListItemTitleSeparator.visibility = View.GONE

        // When the flag is set, the same colour tints the feature book icons and is passed to the
        // nested list as its icon and text colour.
        if (adapter.useTextColorForBookItemIcons) {
            // Without an item text color, fall back to the small icon tint.
            val iconColor = item.textColor(context)
                ?: resources.getColor(R.color.booklibraryuiSmallIconTint)

            setIconColor(featureBookiItemDisplayContainer, iconColor)
            adapter.setBookListVisibility(item, binding, iconColor)
        } else {
            adapter.setBookListVisibility(item, binding, null)
        }
    }

    /**
     * Sets the separator every time because holders are reused between podcast and non-podcast
     * items.
     */
    private fun setListItemTitleSeparatorVisibility(item: Item, binding: BooklibraryuiCompositionListItemBinding) {
        if (showListSeparator && item.type != Item.Type.PODCAST) {
            binding.compositionListItemTitleSeparator.visibility = View.VISIBLE
        } else {
            binding.compositionListItemTitleSeparator.visibility = View.GONE
        }
    }

    /**
     * Podcasts and items without a bookList hide the nested list. Otherwise a new BookListAdapter
     * and a new horizontal LinearLayoutManager are installed on each bind, so the nested list
     * never keeps the previous item's books.
     */
    private fun setBookListVisibility(
        item: Item,
        binding: BooklibraryuiCompositionListItemBinding,
        iconAndTextColor: Int?) {
        if (item.type == Item.Type.PODCAST || item.bookList == null) {
            binding.compositionListItemBookList.visibility = View.GONE
        } else {
            binding.compositionListItemBookList.visibility = View.VISIBLE
            // Item widths are calculated from the nested RecyclerView itself. The unified cover
            // height flag is read from resources on every bind.
            val adapter = BookListAdapter(
                layoutInflater = layoutInflater,
                itemWidthCalculator = BookListItemWidthCalculator(
                    view = binding.compositionListItemBookList,
                    listType = BookListAdapter.ListType.HORIZONTAL
                ),
                listType = BookCoverOverlayProvider.Type.FEATURED_BOOK_LIST_ITEM,
                shouldCalculateMaxHeightForUnifiedCoverContainerHeight = layoutInflater.context.resources.getBoolean(R.bool.booklibraryui_use_horizontal_book_list_unified_cover_container_height),
                iconAndTextColor = iconAndTextColor,
                selectionListener = { onBookSelected(it) }
            )
            // The smart cast works because the else branch runs only when item.bookList is not
            // null.
            adapter.setBooks(item.bookList)
            // The third argument false means the list is laid out left to right, not reversed.
            val linearLayoutManager = LinearLayoutManager(layoutInflater.context, RecyclerView.HORIZONTAL, false)
            binding.compositionListItemBookList.layoutManager = linearLayoutManager
            binding.compositionListItemBookList.adapter = adapter
        }
    }

    /**
     * Only composition item holders are changed. The bottom padding is set on every bind, so a
     * recycled holder does not keep the padding chosen for a previous item.
     */
    private fun adjustLayoutsAfterBind(holder: CompositionListViewHolder, resources: Resources) {
        if (holder is CompositionListViewHolder.Item) {
            val isBookListVisible = holder.binding.compositionListItemBookList.visibility == View.VISIBLE
            val isDescriptionVisible = holder.binding.compositionListItemDescriptionContainer.visibility == View.VISIBLE
            if (isBookListVisible && isDescriptionVisible) {
                // Both book list and description are shown: use the list bottom padding under the description
                holder.binding.compositionListItemDescriptionContainer.setPadding(
                    holder.binding.compositionListItemDescriptionContainer.paddingLeft,
                    holder.binding.compositionListItemDescriptionContainer.paddingTop,
                    holder.binding.compositionListItemDescriptionContainer.paddingRight,
                    resources.getDimensionPixelSize(R.dimen.booklibraryui_composition_item_description_bottom_padding_list)
                )
            } else {
                // Otherwise use the normal bottom padding
                holder.binding.compositionListItemDescriptionContainer.setPadding(
                    holder.binding.compositionListItemDescriptionContainer.paddingLeft,
                    holder.binding.compositionListItemDescriptionContainer.paddingTop,
                    holder.binding.compositionListItemDescriptionContainer.paddingRight,
                    resources.getDimensionPixelSize(R.dimen.booklibraryui_composition_item_description_bottom_padding)
                )
            }
        }
    }

    /**
     * An absent view model or items list gives an empty list.
     */
    override fun getItemCount(): Int = viewModel?.items?.size ?: 0

    /**
     * The ordinal matches the index used with Item.Type.values() in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = viewModel?.items?.get(position)?.type?.ordinal ?: -1

    /**
     * LIST items show their bookListTitle in the list title container and hide the main title. All
     * other types hide that container and show their titles in the main and small title views.
     */
    private fun setItemTitleTextAndVisibility(item: Item, binding: BooklibraryuiCompositionListItemBinding) {
        // The container is hidden when bookListTitle is null or blank.
        if (item.type == Item.Type.LIST) {
            binding.compositionListItemTitle.visibility = View.GONE
            binding.compositionListItemBookListTitle.text = item.bookListTitle
            binding.compositionListItemBookListTitleContainer.visibility = visibilityForString(item.bookListTitle)
        } else {
            // A supplied configuration decides whether two titles may be shown. Otherwise the
            // default, which allows them, decides.
            val configuration = viewConfiguration ?: defaultViewConfiguration
            // With both titles, the small view shows item.title and the main view shows
            // bookListTitle. Each is hidden on its own if it is blank.
            if (item.hasBothTitles && configuration.shouldShowItemTitleAndBookListTitle) {
                binding.compositionListItemTitleSmall.text = item.title
                binding.compositionListItemTitleSmall.visibility = visibilityForString(item.title)
                binding.compositionListItemTitle.text = item.bookListTitle
                binding.compositionListItemTitle.visibility = visibilityForString(item.bookListTitle)
                val params = binding.compositionListItemTitle.layoutParams as LinearLayout.LayoutParams

                // The main title sits directly below the small title, so it gets no top margin.
               params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
            } else {
                // With only one title shown, the main view shows item.title and the small view is
                // hidden.
                binding.compositionListItemTitleSmall.visibility = View.GONE
                binding.compositionListItemTitle.text = item.title
                binding.compositionListItemTitle.visibility = visibilityForString(item.title)
            }

            binding.compositionListItemBookListTitleContainer.visibility = View.GONE
        }
    }

    /**
     * Null, empty and whitespace-only strings give GONE. Anything else gives VISIBLE.
     */
    private fun visibilityForString(text: String?): Int {
        return if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Used by the feature book tap and the nested book lists. It logs the guid before passing the
     * book on.
     */
    private fun onBookSelected(book: Metadata) {
        Log.debug { book.guid.toString() }
        listener.onBookSelected(book)
    }

    /**
     * Main colours apply to even positions and alternate colours to odd ones.
     * shouldShowItemTitleAndBookListTitle allows the two-title layout for items that have both
     * titles.
     */
    data class CompositionViewConfiguration(
        val mainTextColor: Int,
        val mainBackgroundColor: Int,
        val alternateTextColor: Int,
        val alternateBackgroundColor: Int,
        val shouldShowItemTitleAndBookListTitle: Boolean
    )

    /**
     * Receives every navigation this adapter starts. The adapter itself does not navigate.
     */
    interface Listener {
        /**
         * Called for feature book taps, nested book list selections and inline book selections.
         */
        fun onBookSelected(metadata: Metadata)
        /**
         * Called by link rows with the item's bookListTitle and title, either of which may be an
         * empty string.
         */
        fun onBookListSelected(bookListName: String, title: String)
        /**
         * Called by podcast rows only when the item has a title. books is null when the item has
         * no bookList.
         */
        fun onPodcastSelected(title: String, books: List<Guid>?, podcastId: Guid?)
    }
}
