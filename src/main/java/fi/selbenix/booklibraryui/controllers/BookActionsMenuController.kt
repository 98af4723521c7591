/*
 * Shows a book actions dialog and keeps its rows in step with the book's download and read state.
 * show() inflates one row for each book type that isBookTypeAvailable accepts, plus a "mark as
 * read" row when the read state is known, and tags each row with a fixed view ID. update() finds
 * those rows by ID and sets each title, icon and click handler from the entry's state, so it can
 * be called again to refresh the rows while the dialog is open. Clicks are passed to the Listener
 * through private forwarders. Cancelling the dialog clears the dialog reference and then the
 * listener, so show() may run again.
 */
package fi.selbenix.booklibraryui.controllers

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookActionsMenuItemBinding
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.fragments.details.isBookTypeAvailable
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Log

/**
 * ID: Audiobook item
 */
private const val ITEM_ID_AUDIOBOOK = 1

/**
 * ID: EPUB item
 */
private const val ITEM_ID_EPUB = 2

/**
 * ID: Edition item
 */
private const val ITEM_ID_EDITION = 3

/**
 * ID: "Mark as read/unread" item
 */
private const val ITEM_ID_MARK_AS_READ = 4

/**
 * Controller responsible for displaying the book actions dialog.
 */
class BookActionsMenuController(
    private var listener: Listener?
) {

    // The dialog helper class
    private var dialog: AlertDialog? = null

    // Actions menu view
    private var contentView: LinearLayout? = null

    // MARK: - Types

    /**
     * The types of actions as seen by the user
     */
    enum class Action {
        DOWNLOAD,
        /**
         * Sent for rows in the DOWNLOADED, PARTIALLY_DOWNLOADED and DOWNLOADING states, so it also
         * cancels a download that is still running.
         */
        DELETE,
        /**
         * Offered when isCompleted is false; MARK_AS_UNREAD below is offered when it is true.
         */
        MARK_AS_READ,
        MARK_AS_UNREAD,
    }

    /**
     * Methods are reached only through the private forwarders, which do nothing once
     * onDidCloseDialog has set the listener to null.
     */
    interface Listener {

        /**
         * Called on cancel after the dialog reference is cleared and before the listener is
         * dropped, so it is the last callback this listener receives.
         */
        fun onDidCloseDialog()

        fun onDidClickItem(type: BookType, action: Action)

        fun onDidClickMarkAsRead(action: Action)
    }

    // MARK: - Public

    /**
     * Builds the menu items for the available book types and shows the dialog,
     * unless a dialog is already showing.
     */
    @SuppressLint("InflateParams")
    fun show(
        activity: Activity,
        libraryEntry: BookLibraryEntry?,
        metadata: Metadata,
        isCompleted: Boolean?,
    ) {

        // The dialog is cleared only on cancel, so calling show() while a dialog is open ignores
        // the new entry and metadata; use update() for those instead.
        if (dialog != null) {
            Log.debug { "Already showing dialog" }
            return
        }

        val inflater = activity.layoutInflater
        // Inflated with a null parent, which is why InflateParams is suppressed, because the
        // AlertDialog becomes its parent through setView.
        val contentView = inflater.inflate(R.layout.booklibraryui_book_actions_menu, null)
                as LinearLayout

        // Add audiobook-specific item
        if (isBookTypeAvailable(BookType.AUDIOBOOK, metadata)) {
            // Each row comes from the same item layout, and only its icon is set here; update()
            // fills in the title and the click handler.
            val item = BooklibraryuiBookActionsMenuItemBinding.inflate(inflater, null, false)
            item.booklibraryuiBookActionsMenuItemIcon.setImageResource(R.drawable.booklibraryui_book_actions_download_audiobook)
            // update() looks up this row with findViewById(ITEM_ID_AUDIOBOOK), so a row that was
            // not added here is skipped there.
            item.root.id = ITEM_ID_AUDIOBOOK
            contentView.addView(item.root)
        }

        // Add epub-specific item
        if (isBookTypeAvailable(BookType.EPUB, metadata)) {
            val item = BooklibraryuiBookActionsMenuItemBinding.inflate(inflater, null, false)
            item.booklibraryuiBookActionsMenuItemIcon.setImageResource(R.drawable.booklibraryui_book_actions_download_epub)
            item.root.id = ITEM_ID_EPUB
            contentView.addView(item.root)
        }

        // Add edition-specific item
        if (isBookTypeAvailable(BookType.EDITION, metadata)) {
            val item = BooklibraryuiBookActionsMenuItemBinding.inflate(inflater, null, false)
            // The edition row uses the EPUB download icon.
            item.booklibraryuiBookActionsMenuItemIcon.setImageResource(R.drawable.booklibraryui_book_actions_download_epub)
            item.root.id = ITEM_ID_EDITION
            contentView.addView(item.root)
        }

        // Add "Mark as read" item
        if (isCompleted != null) {
            // This row is added only when isCompleted is non-null, so a null read state leaves the
            // menu without it.
            val item = BooklibraryuiBookActionsMenuItemBinding.inflate(inflater, null, false)
            item.booklibraryuiBookActionsMenuItemIcon.setImageResource(R.drawable.booklibraryui_book_actions_mark_as_read)
            item.root.id = ITEM_ID_MARK_AS_READ
            contentView.addView(item.root)
        }

        // Stored before update() runs, because update() returns at once while contentView is null.
        this.contentView = contentView
        // Titles and click handlers are set before the dialog is shown, so rows never appear
        // blank.
        this.update(libraryEntry, metadata, isCompleted)

        // Only cancellation is wired to onDidCloseDialog; clicking a row forwards the action but
        // does not dismiss the dialog here.
        this.dialog = AlertDialog.Builder(activity)
            .setView(contentView)
            .setOnCancelListener { this.onDidCloseDialog() }
            .create()
            .also { it.show() }
    }

    /**
     * Refreshes the titles, icons and click actions of the menu items.
     */
    fun update(
        libraryEntry: BookLibraryEntry?,
        metadata: Metadata,
        isCompleted: Boolean?,
    ) {

        // Before show() has run this does nothing, and the caller gets no error.
        val contentView = this.contentView ?: return

        // The kind of media this represents (book/album/playlist/podcast)
        val kind = metadata.kind

        // Update audiobook item

        contentView.findViewById<View?>(ITEM_ID_AUDIOBOOK)?.let { audiobookView ->

            val audiobookStatus = libraryEntry?.audiobookState
                ?: BookLibraryEntry.State.NOT_CREATED

            // With no library entry, the state defaults to NOT_CREATED, so the row offers a
            // download.
            updateBookItem(
                itemView = audiobookView,
                status = audiobookStatus,
                bookType = BookType.AUDIOBOOK,
                deletingAllStringId = when (kind) {
                    // The when covers all four kinds without an else, so a new MediaKind value
                    // would stop this from compiling until a string is added.
                    MediaKind.BOOK -> R.string.booklibraryui_book_actions_delete_audiobook
                    MediaKind.ALBUM -> R.string.booklibraryui_book_actions_delete_album
                    MediaKind.PLAYLIST -> R.string.booklibraryui_book_actions_delete_playlist
                    MediaKind.PODCAST -> R.string.booklibraryui_book_actions_delete_podcast
                },
                deletingSomeStringId = when (kind) {
                    MediaKind.BOOK -> R.string.booklibraryui_book_actions_delete_audiobook_partial
                    MediaKind.ALBUM -> R.string.booklibraryui_book_actions_delete_album_partial
                    MediaKind.PLAYLIST -> R.string.booklibraryui_book_actions_delete_playlist_partial
                    MediaKind.PODCAST -> R.string.booklibraryui_book_actions_delete_podcast_partial
                },
                downloadIconId = R.drawable.booklibraryui_book_actions_download_audiobook,
                downloadStringId = when (kind) {
                    MediaKind.BOOK -> R.string.booklibraryui_book_actions_download_audiobook
                    MediaKind.ALBUM -> R.string.booklibraryui_book_actions_download_album
                    MediaKind.PLAYLIST -> R.string.booklibraryui_book_actions_download_playlist
                    MediaKind.PODCAST -> R.string.booklibraryui_book_actions_download_podcast
                },
                downloadProgress = libraryEntry?.audiobookDownloadProgress,
            )
        }

        // Update epub item

        contentView.findViewById<View?>(ITEM_ID_EPUB)?.let { epubView ->

            val epubStatus = libraryEntry?.epubState
                ?: BookLibraryEntry.State.NOT_CREATED

            updateBookItem(
                itemView = epubView,
                status = epubStatus,
                bookType = BookType.EPUB,
                deletingAllStringId = R.string.booklibraryui_book_actions_delete_epub,
                deletingSomeStringId = R.string.booklibraryui_book_actions_delete_epub_partial,
                downloadIconId = R.drawable.booklibraryui_book_actions_download_epub,
                downloadStringId = R.string.booklibraryui_book_actions_download_epub,
                downloadProgress = libraryEntry?.epubDownloadProgress,
            )
        }

        // Update edition item

        contentView.findViewById<View?>(ITEM_ID_EDITION)?.let { editionView ->

            val editionStatus = libraryEntry?.editionState
                ?: BookLibraryEntry.State.NOT_CREATED

            updateBookItem(
                itemView = editionView,
                status = editionStatus,
                bookType = BookType.EDITION,
                deletingAllStringId = R.string.booklibraryui_book_actions_delete_edition,
                deletingSomeStringId = R.string.booklibraryui_book_actions_delete_edition_partial,
                downloadIconId = R.drawable.booklibraryui_book_actions_download_epub,
                downloadStringId = R.string.booklibraryui_book_actions_download_edition,
                downloadProgress = libraryEntry?.editionDownloadProgress,
            )
        }

        // Update the "Mark as read" item

        contentView.findViewById<View?>(ITEM_ID_MARK_AS_READ)?.let { markAsReadView ->

            val resources = contentView.resources

            // The comparison turns null into false, so an update() with isCompleted null shows
            // "Mark as read" if the row exists.
            val (title, action, iconId) = when (isCompleted == true) {
                true -> Triple(
                    resources.getString(R.string.booklibraryui_book_actions_mark_as_unread),
                    Action.MARK_AS_UNREAD,
                    R.drawable.booklibraryui_book_actions_mark_as_unread,
                )
                false -> Triple(
                    resources.getString(R.string.booklibraryui_book_actions_mark_as_read),
                    Action.MARK_AS_READ,
                    R.drawable.booklibraryui_book_actions_mark_as_read,
                )
            }

            markAsReadView.findViewById<TextView>(R.id.booklibraryui_book_actions_menu_item_title)
                .text = title

            markAsReadView.findViewById<ImageView>(R.id.booklibraryui_book_actions_menu_item_icon)
                .setImageResource(iconId)

            // The handler is replaced on every update(), so a click sends the action for the
            // latest isCompleted.
            markAsReadView.setOnClickListener { onDidClickMarkAsRead(action) }
        }
    }

    // MARK: - Helpers

    private fun View.bookItemTitle() = this.findViewById<TextView>(R.id.booklibraryui_book_actions_menu_item_title)
    /**
     * Both helpers search only inside the given row, so each row finds its own title and icon even
     * though every row shares the same child IDs.
     */
    private fun View.bookItemIcon() = this.findViewById<ImageView>(R.id.booklibraryui_book_actions_menu_item_icon)

    /**
     * Updates the button/action row view for the given [BookType].
     */
    private fun updateBookItem(
        itemView: View,
        status: BookLibraryEntry.State,
        bookType: BookType,
        deletingAllStringId: Int,
        deletingSomeStringId: Int,
        downloadIconId: Int,
        downloadStringId: Int,
        downloadProgress: Int?,
    ) = when (status) {

        // A full download offers deleting all of it, with a kind-specific title for audiobooks.
        BookLibraryEntry.State.DOWNLOADED -> {
            itemView.bookItemIcon().setImageResource(R.drawable.booklibraryui_book_actions_download_delete)
            itemView.bookItemTitle().setText(deletingAllStringId)
            itemView.setOnClickListener { onDidClickItem(bookType, Action.DELETE) }

        }

        // A partial download is also deleted with Action.DELETE, but it gets the "partial" title.
        BookLibraryEntry.State.PARTIALLY_DOWNLOADED -> {
            itemView.bookItemIcon().setImageResource(R.drawable.booklibraryui_book_actions_download_delete)
            itemView.bookItemTitle().setText(deletingSomeStringId)
            itemView.setOnClickListener { onDidClickItem(bookType, Action.DELETE) }
        }

        // The cancel title receives the progress as a format argument, so the string resource must
        // take one string parameter.
        BookLibraryEntry.State.DOWNLOADING -> {
            itemView.bookItemIcon().setImageResource(R.drawable.booklibraryui_book_actions_download_delete)
            val title = itemView.resources.getString(
                R.string.booklibraryui_book_actions_cancel_download,
                when (downloadProgress != null) {
                    // For example, audiobookDownloadProgress for 512 of 2048 bytes gives
                    // (512*100)/2048 = 25 and the text "(25%)". It is null unless both byte counts
                    // are positive, and then the argument is an empty string.
                    true -> String.format("(%d%%)", downloadProgress)
                    else -> ""
                }
            )
            itemView.bookItemTitle().text = title
            itemView.setOnClickListener { onDidClickItem(bookType, Action.DELETE) }
        }

        // Both states offer a download. Any other state reaches the empty branch and leaves the
        // row as it was last set.
        BookLibraryEntry.State.UNDOWNLOADED,
        BookLibraryEntry.State.NOT_CREATED -> {
            itemView.bookItemIcon().setImageResource(downloadIconId)
            itemView.bookItemTitle().setText(downloadStringId)
            itemView.setOnClickListener { onDidClickItem(bookType, Action.DOWNLOAD) }
        }

        else -> {}
    }

    /**
     * The dialog reference is cleared first so show() can build a new dialog. The listener is
     * cleared last, so after this the click forwarders call nothing.
     */
    private fun onDidCloseDialog() {
        this.dialog = null
        this.listener?.onDidCloseDialog()
        this.listener = null
    }

    /**
     * Uses a safe call, so a click after the listener is cleared is silently dropped.
     */
    private fun onDidClickItem(bookType: BookType, action: Action) =
        this.listener?.onDidClickItem(bookType, action)

    private fun onDidClickMarkAsRead(action: Action) =
        this.listener?.onDidClickMarkAsRead(action)
}
