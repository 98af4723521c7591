/*
 * Shows a dialog for rating a book and posts the chosen rating through RatingsProvider. present
 * builds the dialog and stores it in the dialog field, which sendRating and checkIfRatingCanBeSent
 * both read to reach the positive button, so the field must be assigned before either runs. The
 * send button stays disabled while the bar is below the configured minimum and while a post is in
 * flight. The dialog closes only after a successful post.
 */
package fi.selbenix.booklibraryui.ratings

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.analytics.BookEventLogger
import fi.selbenix.booklibraryui.databinding.BooklibraryuiRateBookBinding
import fi.selbenix.common.Guid
import fi.selbenix.common.shared.TokenProvider
import nl.komponents.kovenant.ui.alwaysUi
import nl.komponents.kovenant.ui.failUi
import nl.komponents.kovenant.ui.successUi

public class RateViewPresenter(
    private val ratingsProvider: RatingsProvider,
    private val guid: Guid,
    private val bookEventLogger: BookEventLogger?,
    private val tokenProvider: TokenProvider
) {
    /**
     * Shared with the button callbacks; cleared after a successful send and replaced whenever
     * present runs again.
     */
    private var dialog: AlertDialog? = null

    public fun present(activity: Activity?, userRating: Int?) {
        if (activity == null) {
            return
        }
        if (!tokenProvider.hasToken) {
            Toast.makeText(
                activity,
                R.string.booklibraryui_detail_rate_not_logged_in,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val binding = BooklibraryuiRateBookBinding.inflate(LayoutInflater.from(activity), null, false)
        val resources = activity.resources

        userRating?.let {
            binding.booklibraryuiRateBookRating.rating = userRating.toFloat()
        }

        val builder = AlertDialog.Builder(activity)
        builder.setView(binding.root)
        // The empty listeners only make the builder create the buttons; the real send handler is
        // attached after show, so a click on send does not close the dialog by itself.
        builder.setPositiveButton(
            resources.getString(R.string.booklibraryui_detail_rate_book_send)
        ) { _, _ -> }
        builder.setNegativeButton(
            resources.getString(R.string.booklibraryui_delete_books_alert_cancel)
        ) { _, _ -> }

        // getButton returns null until the dialog is shown, which is why the click listener is set
        // here and the enable check runs only afterwards.
        dialog = builder.show().also { dialog ->
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                sendRating(binding)
            }
        }

        checkIfRatingCanBeSent(binding)
        binding.booklibraryuiRateBookRating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            checkIfRatingCanBeSent(binding)
        }
    }

    private fun sendRating(dialogBinding: BooklibraryuiRateBookBinding) {
        dialogBinding.booklibraryuiRateBookSpinner.visibility = View.VISIBLE
        dialogBinding.booklibraryuiRateBookRating.isEnabled = false
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        // The bar's float value is truncated, so 3.5 stars is sent as 3.
        val rating = dialogBinding.booklibraryuiRateBookRating.rating.toInt()

        // Success logs the review and then dismisses; failure re-enables the bar and the button so
        // the user can retry; the spinner is hidden in both cases.
        ratingsProvider.postRating(guid, rating).alwaysUi {
            dialogBinding.booklibraryuiRateBookSpinner.visibility = View.INVISIBLE
        }.successUi {
            bookEventLogger?.logEvent(
                "Did review book",
                guid,
                attributes = mapOf("BookReview" to rating.toString())
            )
            dialog?.dismiss()
            dialog = null
        }.failUi {
            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
            dialogBinding.booklibraryuiRateBookRating.isEnabled = true
            Toast
                .makeText(
                    dialogBinding.root.context,
                    R.string.booklibraryui_detail_rate_book_failed,
                    Toast.LENGTH_SHORT
                )
                .show()
        }
    }

    private fun checkIfRatingCanBeSent(dialogBinding: BooklibraryuiRateBookBinding) {
        // For example, an empty bar at 0.0 against a minimum of 1 leaves the send button disabled.
        val minimumRating = dialogBinding.root.resources.getInteger(R.integer.booklibraryui_book_rating_minimum)
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = dialogBinding.booklibraryuiRateBookRating.rating >= minimumRating
    }
}
