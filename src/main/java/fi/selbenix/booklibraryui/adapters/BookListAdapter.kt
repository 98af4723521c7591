/*
 * Turns a nullable list of book Metadata into RecyclerView rows and hands the drawing of each row
 * to BookListItemHelper, along with that book's cached epub and audiobook positions. When
 * positions are tracked, setBooks moves the PositionUpdate registrations from the old list to the
 * new one and requests fresh positions. The reply fills two maps, which the listener then keeps
 * current per guid and which onBindViewHolder reads. onDestroy releases the registrations for the
 * list held at that moment. When unified height is enabled, every new list or item width change
 * recomputes one shared cover height.
 */
package fi.selbenix.booklibraryui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fi.selbenix.booklibraryui.BookCoverOverlayProvider
import fi.selbenix.booklibraryui.BookListItemHelper
import fi.selbenix.booklibraryui.BookListItemWidthCalculator
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.booklibraryui.controllers.PositionUpdate
import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookListItemBinding
import fi.selbenix.booklibraryui.imageloading.CoverInfo
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import fi.selbenix.common.promise.ProviderSingleWrapper

class BookListAdapter(
    private val layoutInflater: LayoutInflater,
    private val itemWidthCalculator: BookListItemWidthCalculator,
    private val listType: BookCoverOverlayProvider.Type,
    private val deleteDelegate: DeleteDelegate? = null,
    private val shouldCalculateMaxHeightForUnifiedCoverContainerHeight: Boolean = false,
    private val iconAndTextColor: Int? = null,
    private val selectionListener: (Metadata) -> Unit,
) : RecyclerView.Adapter<BookLibraryListViewHolder>() {
    /**
     * Read once from resources; together with a non-null delete delegate it decides both whether
     * positions are tracked and the flag passed to the helper.
     */
    private val progressOverlayEnabled =
        layoutInflater.context.resources.getBoolean(R.bool.booklibraryui_progress_overlay_enabled)
    private val coverInfoProvider = Provider.coverInfoProvider
    /**
     * Null when positions are not tracked, and every registration goes through its get callback,
     * so in that case nothing is registered or requested.
     */
    private var bookPositions: ProviderSingleWrapper<BookPositions>? = null
    private var books: List<Metadata>? = null

    /**
     * Both maps stay null until the first requestUpdate reply arrives, so listener updates before
     * then are not stored; the listener needs them mutable to put and remove entries.
     */
    private var epubPositions: MutableMap<Guid, PositionMarker>? = null
    private var audiobookPositions: MutableMap<Guid, Position>? = null
    /**
     * A null marker drops that guid's cached position, and only the row showing that guid is
     * rebound; a guid missing from the current list changes the maps but rebinds nothing.
     */
    private val bookPositionListener =
        PositionUpdate(false) { itemId, epubPositionMarker, audiobookPositionMarker ->
            if (epubPositionMarker != null) {
                epubPositions?.put(itemId, epubPositionMarker)
            } else {
                epubPositions?.remove(itemId)
            }
            if (audiobookPositionMarker != null) {
                audiobookPositions?.put(itemId, audiobookPositionMarker)
            } else {
                audiobookPositions?.remove(itemId)
            }
            val index = books?.indexOfFirst { it.guid == itemId }
            if (index != null && index >= 0) {
                notifyItemChanged(index)
            }
        }

    enum class ListType {
        VERTICAL,
        HORIZONTAL,
    }

    init {
        // getItemId supplies the stable ids, so RecyclerView can match rows across the full
        // notifyDataSetChanged calls this adapter makes.
        setHasStableIds(true)
        // The shared cover height depends on item width, so it is recomputed before every row is
        // rebound.
        itemWidthCalculator.listener = object : BookListItemWidthCalculator.Listener {
            override fun onItemSizeChanged() {
                setUnifiedMaxItemHeightIfNeeded(books)
                notifyDataSetChanged()
            }
        }

        // Positions are only tracked when the progress overlay is shown in a list with a delete delegate
        bookPositions =
            if (progressOverlayEnabled && deleteDelegate != null) Provider.bookPositions else null
    }

    interface DeleteDelegate {
        fun onDidSelectItem(guid: Guid)
        fun onDidLongPressItem(guid: Guid)
        fun isItemSelected(guid: Guid): Boolean
        val isInDeleteMode: Boolean
    }

    private val bookListItemHelper =
        BookListItemHelper(
            layoutInflater.context,
            itemWidthCalculator,
            listType,
            deleteDelegate,
            progressOverlayEnabled && deleteDelegate != null,
            selectionListener
        )

    /**
     * Order matters: registrations are swapped using the old list still held in this.books, before
     * that field is overwritten.
     */
    fun setBooks(books: List<Metadata>?) {
        updateBookPositions(this.books, books);
        this.books = books
        setUnifiedMaxItemHeightIfNeeded(books)
        notifyDataSetChanged()
    }

    fun onDestroy() {
        itemWidthCalculator.onDestroy()
        bookPositions?.get { bookPositions ->
            books?.forEach { bookPositions.unregister(it.guid, bookPositionListener) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookLibraryListViewHolder {
        val itemBinding =
            BooklibraryuiBookListItemBinding.inflate(layoutInflater, parent, false)
        return BookLibraryListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: BookLibraryListViewHolder, position: Int) {
        books?.let {
            val book = it[position]
            bookListItemHelper.updateView(
                binding = holder.binding,
                metadata = book,
                epubPosition = epubPositions?.get(book.guid),
                audiobookPosition = audiobookPositions?.get(book.guid),
                iconAndTextColor = iconAndTextColor
            )
        }
    }

    override fun getItemCount(): Int {
        return books?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // The id is the guid's hash widened to Long; with no list it is NO_ID.
        return books?.get(position)?.guid?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }

    private fun updateBookPositions(currentBooks: List<Metadata>?, newBooks: List<Metadata>?) {
        bookPositions?.get { bookPositions ->
            currentBooks?.forEach {
                bookPositions.unregister(
                    guid = it.guid,
                    positionUpdate = bookPositionListener
                )
            }
            newBooks?.forEach {
                bookPositions.register(
                    guid = it.guid,
                    positionUpdate = bookPositionListener
                )
            }
            val entryPositionsIds = newBooks?.map { it.guid }
            if (entryPositionsIds != null) {
                // The reply replaces both maps and rebinds every row; a map that is already a
                // MutableMap is kept as is, and any other is copied so the listener can edit it.
                bookPositions.requestUpdate(guids = entryPositionsIds) { epubPositions: Map<Guid, PositionMarker>, audiobookPositions: Map<Guid, Position> ->
                    this.epubPositions =
                        epubPositions as? MutableMap<Guid, PositionMarker> ?: epubPositions.toMutableMap()
                    this.audiobookPositions =
                        audiobookPositions as? MutableMap<Guid, Position> ?: audiobookPositions.toMutableMap()
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Finds the tallest height-to-width cover ratio at the current item width and turns it into
     * one height for all rows, e.g. covers of 300x450 and 300x400 give 1.5, so an item width of
     * 200 gives 300.
     */
    private fun setUnifiedMaxItemHeightIfNeeded(books: List<Metadata>?) {
        if (books == null || !shouldCalculateMaxHeightForUnifiedCoverContainerHeight) {
            return
        }
        var maxHeightRatio = -1f
        books.forEach {
            val coverInfo: CoverInfo =
                coverInfoProvider.get()
                    ?.coverInfoForLibraryEntry(it, itemWidthCalculator.itemWidth)
                    ?: CoverInfo.empty
            val ratio = coverInfo.height.toFloat() / coverInfo.width.toFloat()
            if (ratio > maxHeightRatio) {
                maxHeightRatio = ratio
            }
        }
        // If no ratio rose above zero, the helper keeps whatever height it had before.
        if (maxHeightRatio > 0) {
            val maxItemHeight = (itemWidthCalculator.itemWidth * maxHeightRatio).toInt()
            bookListItemHelper.unifiedMaxItemHeight = maxItemHeight
        }
    }
}
