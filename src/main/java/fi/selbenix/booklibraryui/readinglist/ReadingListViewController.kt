/*
 * Drives a reading-list toggle for one book, made of a clickable container and its label. A click
 * is refused with a toast when a boolean resource requires login and tokenProvider has no token;
 * otherwise the book's membership is toggled. A book counts as selected when it is on the reading
 * list or anything of it is fully downloaded in the library. init wires the click handler and
 * calls update once; the label shows the state as of the latest update call.
 */
package fi.selbenix.booklibraryui.readinglist

import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import android.content.res.Resources

import androidx.appcompat.app.AlertDialog

import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.common.Guid
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.shared.TokenProvider

class ReadingListViewController(
    private val secondaryReadingListContainer: ViewGroup,
    private val secondaryText: TextView,
    private val bookLibrary: BookLibrary,
    private val guid: Guid,
    private val tokenProvider: TokenProvider,
) {
    private val readingListController: ProviderSingleWrapper<ReadingListController> = Provider.readingListController
    private val resources: Resources = secondaryText.context.resources
    private val readingListRequiresLogin = resources.getBoolean(R.bool.booklibraryui_reading_list_requires_login)

    init {
        secondaryReadingListContainer.setOnClickListener {
            // The login check applies only when the resource flag is true.
            if (readingListRequiresLogin && !tokenProvider.hasToken) {
                Toast.makeText(
                    secondaryReadingListContainer.context,
                    R.string.booklibraryui_detail_reading_list_not_logged_in,
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                toggleReadingListMembership()
            }
        }
        update()
    }

    fun update() {
        readingListController.get { controller ->
            val readingListContainsGuid = controller.readingListContainsGuid(guid)
            val isDownloadedInLibrary = bookLibrary.book(guid)?.isAnythingFullyDownloaded ?: false
            // Either condition marks the container as selected, so a downloaded book not on the
            // list still shows as selected.
            val textId = if (readingListContainsGuid || isDownloadedInLibrary) {
                secondaryReadingListContainer.isSelected = true
                R.string.booklibraryui_detail_secondary_reading_list_selected
            } else {
                secondaryReadingListContainer.isSelected = false
                R.string.booklibraryui_detail_secondary_reading_list_unselected
            }

            secondaryText.setText(resources.getString(textId))
        }
    }

    private fun toggleReadingListMembership() {
        val context = secondaryReadingListContainer.context
        readingListController.get { controller ->
            val readingListContainsGuid = controller.readingListContainsGuid(guid)
            val book = bookLibrary.book(guid)
            val isDownloadedInLibrary = book?.isAnythingFullyDownloaded ?: false

            // Both flags are read at click time, and the dialog's delete action uses those
            // captured values.
            if (readingListContainsGuid || isDownloadedInLibrary) {
                val alertDialog = AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.booklibraryui_delete_book_alert_message))
                    .setPositiveButton(context.getString(R.string.booklibraryui_delete_book_alert_delete)) { _, _ ->
                        if (readingListContainsGuid) {
                            // Books on the list go through the controller, which also deletes them
                            // from the library. Otherwise only the downloaded book itself is
                            // deleted.
                            controller.removeFromReadingList(guid)
                        } else {
                            book?.delete()
                        }
                    }
                    .setNegativeButton(context.getString(R.string.booklibraryui_delete_books_alert_cancel)) { _, _ ->
                        // No-op intentionally. User does not wish to delete book.
                    }
                    .create()

                alertDialog.show()
            } else {
                // Adding asks for no confirmation, unlike removal.
                controller.addToReadingList(guid)
            }
        }
    }
}
