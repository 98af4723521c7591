/*
 * Binds one book list row: it sizes the cover from the shared width calculator and the cover's own
 * aspect ratio, starts loading the image at that size, then fills the text, read and listen
 * buttons, selection overlay, click handling, tint, cover overlay, progress overlay and rating.
 * Sizing branches on the list type held by the width calculator, and the calculator's itemWidth at
 * bind time sets the row width. The cover info, library entry and completion lookups tolerate a
 * null Provider holder. Callers that use a unified height must set unifiedMaxItemHeight before
 * binding.
 */
package fi.selbenix.booklibraryui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import fi.selbenix.booklibraryui.adapters.BookListAdapter
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookListItemBinding
import fi.selbenix.booklibraryui.imageloading.CoverImageLoading
import fi.selbenix.booklibraryui.imageloading.CoverInfo
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.ratings.RatingViewHelper
import fi.selbenix.common.extensions.setTintColorFromInt

class BookListItemHelper(
    context: Context,
    private val itemWidthCalculator: BookListItemWidthCalculator,
    private val listType: BookCoverOverlayProvider.Type,
    private val deleteDelegate: BookListAdapter.DeleteDelegate? = null,
    private val progressOverlayEnabled: Boolean = false,
    private val selectionListener: (metadata: Metadata) -> Unit,
) {
    /**
     * Optional height shared by the items of a horizontal list. When it is set, portrait covers
     * scale to the full item width instead of the fixed small height. It also becomes the cover
     * container height when unified container height is enabled.
     */
    var unifiedMaxItemHeight: Int? = null

    private val coverImageHeightBig =
        context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_list_item_height_big)
    private val coverImageHeightSmall =
        context.resources.getDimensionPixelSize(R.dimen.booklibraryui_book_list_item_height_small)
    private val fillCoverImages =
        context.resources.getBoolean(R.bool.booklibraryui_fill_book_list_cover_images)
    /**
     * This flag is read from resources only for horizontal lists; vertical lists always get false.
     */
    private val useUnifiedCoverContainerHeight =
        if (itemWidthCalculator.listType == BookListAdapter.ListType.HORIZONTAL) {
            context.resources.getBoolean(R.bool.booklibraryui_use_horizontal_book_list_unified_cover_container_height)
        } else {
            false
        }
    /**
     * Container height used when unifiedMaxItemHeight is null.
     */
    private val defaultMaxCoverImageHeight =
        if (itemWidthCalculator.listType == BookListAdapter.ListType.VERTICAL) {
            coverImageHeightBig
        } else {
            coverImageHeightSmall
        }

    private val ratingsProvider = Provider.ratingsProvider
    private val readBooksListStore = Provider.readBooksListStore
    private val coverInfoProvider = Provider.coverInfoProvider
    private val bookLibrary = Provider.bookLibrary
    /**
     * The overlay exists only when enabled, and the null check in updateView then skips all
     * progress work.
     */
    private val bookProgressOverlay = if (progressOverlayEnabled) {
        BookProgressOverlay(context)
    } else {
        null
    }

    fun updateView(
        binding: BooklibraryuiBookListItemBinding, metadata: Metadata,
        epubPosition: PositionMarker? = null,
        audiobookPosition: Position? = null,
        iconAndTextColor: Int? = null
    ) {
        var width = itemWidthCalculator.itemWidth
        // A missing provider or no cover info yields CoverInfo.empty, so the sizing below has
        // values to work with.
        val coverInfo = coverInfoProvider.get()?.coverInfoForLibraryEntry(metadata, width)
            ?: CoverInfo.empty
        var height: Int
        val layoutParams = binding.bookListItemCover.layoutParams

        binding.root.layoutParams.width = width
        if (itemWidthCalculator.listType == BookListAdapter.ListType.VERTICAL) {
            // For a portrait cover in a vertical list, the height is either the fixed big height
            // or scaled to the item width. For example, width 300 and a 200x300 cover give scale
            // 1.5 and height 450. The cover's layout width is not touched here.
            if (coverInfo.height > coverInfo.width) {
                height = if (fillCoverImages) {
                    coverImageHeightBig
                } else {
                    val scale = width.toFloat() / coverInfo.width
                    (coverInfo.height * scale).toInt()
                }
                layoutParams.height = height
            } else {
                setWideCoverParams(width, coverInfo, layoutParams)
            }
            // Height is read back because the wide-cover branch writes it only into layoutParams.
            height = layoutParams.height
        } else {
            if (coverInfo.height > coverInfo.width) {
                if (unifiedMaxItemHeight != null) {
                    val scale = width.toFloat() / coverInfo.width
                    layoutParams.width = width
                    layoutParams.height = (coverInfo.height * scale).toInt()
                } else {
                    // Without a unified height the row keeps the small height and, unless filling,
                    // narrows to match the aspect ratio. For example, small height 200 and a
                    // 100x150 cover give scale 1.33 and width 133.
                    if (!fillCoverImages) {
                        val scale = coverImageHeightSmall.toFloat() / coverInfo.height
                        width = (coverInfo.width * scale).toInt()
                    }
                    layoutParams.width = width
                    layoutParams.height = coverImageHeightSmall
                }
            } else {
                setWideCoverParams(width, coverInfo, layoutParams)
            }
            // The final size is taken from layoutParams so that every branch feeds the same values
            // to image loading.
            width = layoutParams.width
            height = layoutParams.height
        }

        CoverImageLoading.loadCover(
            coverInfo.url,
            binding.bookListItemCover,
            width,
            height,
            fallbackDrawable = coverInfo.fallbackDrawable
        )
        binding.bookListItemTitle.text = metadata.title
        binding.bookListItemAuthor.text = metadata.authorOrArtist
        val bookEntry = bookLibrary.get()?.book(metadata.guid)
        setBookListItemButtonStates(metadata, bookEntry, binding.root)

        binding.booklibraryuiBookListItemCoverSelectedOverlay.visibility =
            if (deleteDelegate != null &&
                deleteDelegate.isItemSelected(metadata.guid)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // In delete mode a tap toggles selection through the delegate instead of opening the item.
        binding.root.setOnClickListener {
            if (deleteDelegate != null && deleteDelegate.isInDeleteMode) {
                deleteDelegate.onDidSelectItem(metadata.guid)
            } else {
                selectionListener(metadata)
            }
        }
        if (deleteDelegate != null) {
            binding.root.setOnLongClickListener {
                deleteDelegate.onDidLongPressItem(metadata.guid)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }

        if (useUnifiedCoverContainerHeight) {
            val lp =
                binding.booklibraryuiBookListItemCoverPositioningContainer.layoutParams
            lp.height = unifiedMaxItemHeight ?: defaultMaxCoverImageHeight
        }

        iconAndTextColor?.let {
            binding.bookListReadButton.setTintColorFromInt(it)
            binding.bookListReadDiskButton.setTintColorFromInt(it)
            binding.bookListListenButton.setTintColorFromInt(it)
            binding.bookListListenDiskButton.setTintColorFromInt(it)
            binding.bookListItemTitle.setTextColor(it)
            binding.bookListItemAuthor.setTextColor(it)
        }

        BookCoverOverlayHandler.updateCoverOverlay(
            metadata,
            binding.booklibraryBookCoverOverlay,
            listType
        )

        if (bookProgressOverlay != null) {
            val overlay = binding.booklibraryuiProgressOverlay.root
            val progressTextView = binding.booklibraryuiProgressOverlay.booklibraryuiProgressOverlayText
            // Completion defaults to false when the store or its value is absent.
            val isCompleted = readBooksListStore.get()?.value?.isCompleted(metadata.guid)
                ?: false
            bookProgressOverlay.update(
                overlay,
                progressTextView,
                epubPosition,
                audiobookPosition,
                isCompleted,
                metadata.isMusic
            )
        }

        RatingViewHelper.setImagesAndResourcesIfNeeded(
            ratingsProvider,
            metadata.guid,
            RatingViewHelper.Type.LIST_ITEM,
            binding.booklibraryuiBookListItemRatingContainer,
            binding.booklibraryuiBookListItemRatingLabel,
            binding.booklibraryuiBookListItemRatingIcon
        )
    }

    /**
     * Scales the cover to the given width while keeping its aspect ratio. For example, width 300
     * and a 400x200 cover give scale 0.75 and height 150.
     */
    private fun setWideCoverParams(
        width: Int,
        coverInfo: CoverInfo,
        params: ViewGroup.LayoutParams
    ) {
        val scale = width.toFloat() / coverInfo.width
        params.width = width
        params.height = (coverInfo.height * scale).toInt()
    }
}
