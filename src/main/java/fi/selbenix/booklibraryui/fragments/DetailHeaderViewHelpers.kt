/*
 * Places the book detail header's title and author into one of two containers, above or below the
 * cover, and keeps reading and writing the same one. Each public helper rereads the boolean
 * resource through isTitleAuthorAboveCover, so all of them pick the same container as long as that
 * resource does not change. inflateTitleAuthorView has to run first, because the other helpers
 * find the title EditText and the author TextView inside whichever container holds the inflated
 * layout. setTitleAuthorStrings shows the chosen container and hides the other.
 */
package fi.selbenix.booklibraryui.fragments

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailCoverHeaderBinding

/**
 * Inflate the correct layout for the book details header title/author view section.
 *
 * The resource `R.bool.booklibraryui_detail_title_author_above_cover` is used to determine if the
 * title & author should appear above or below the book cover.
 */
internal fun inflateTitleAuthorView(inflater: LayoutInflater, binding: BooklibraryuiDetailCoverHeaderBinding) {
    // Only the chosen container receives the layout, and the other one stays empty.
    if (binding.root.isTitleAuthorAboveCover()) {
        inflater.inflate(
            R.layout.booklibraryui_detail_title_author,
            binding.booklibraryuiDetailTitleAuthorTopContainer
        )
    } else {
        inflater.inflate(
            R.layout.booklibraryui_detail_title_author,
            binding.booklibraryuiDetailTitleAuthorBottomContainer
        )
    }
}

/**
 * Update the title/author strings of the correct view, chosen by [isTitleAuthorAboveCover].
 */
internal fun setTitleAuthorStrings(binding: BooklibraryuiDetailCoverHeaderBinding, title: String?, author: String?, placeholderTitle: String? = null) {
    if (binding.root.isTitleAuthorAboveCover()) {
        binding.booklibraryuiDetailTitleAuthorTopContainer.visibility = View.VISIBLE
        binding.booklibraryuiDetailTitleAuthorBottomContainer.visibility = View.GONE
        // The title EditText and the author TextView come from the same container, so the text
        // never lands in the hidden one.
        binding.booklibraryuiDetailTitleAuthorTopContainer.title().updateViews(title, placeholderTitle, author, binding.booklibraryuiDetailTitleAuthorTopContainer.author())
    } else {
        binding.booklibraryuiDetailTitleAuthorTopContainer.visibility = View.GONE
        binding.booklibraryuiDetailTitleAuthorBottomContainer.visibility = View.VISIBLE
        binding.booklibraryuiDetailTitleAuthorBottomContainer.title().updateViews(title, placeholderTitle, author, binding.booklibraryuiDetailTitleAuthorBottomContainer.author())
    }
}

private fun EditText.updateViews(mainTitle: String?, placeholder: String?, subTitle: String?, authorTextView: TextView) {
    // The title is an EditText, so the text is set as a NORMAL buffer rather than as an editable
    // one.
    setText(mainTitle, TextView.BufferType.NORMAL)
    // The placeholder appears only as a hint, shown while the title field is empty.
    hint = placeholder

    // A blank author, such as "  ", hides the author view instead of showing empty space.
    if (!subTitle.isNullOrBlank()) {
        authorTextView.text = subTitle
        authorTextView.visibility = View.VISIBLE
    } else {
        authorTextView.visibility = View.GONE
    }
}

/**
 * Reset the top margin of the correct view to remove padding between the vertically stacked image
 * and text.
 */
internal fun removeTopMarginFromTopContainer(binding: BooklibraryuiDetailCoverHeaderBinding) {
    if (binding.root.isTitleAuthorAboveCover()) {
        // The cast assumes the top container sits directly in a ConstraintLayout.
        val params = binding.booklibraryuiDetailTitleAuthorTopContainer.layoutParams as ConstraintLayout.LayoutParams
        // Only the top margin is zeroed, and the other margins keep their values. When the title
        // sits below the cover, this function does nothing.
        params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
    }
}

internal fun setTitleEditable(binding: BooklibraryuiDetailCoverHeaderBinding, isEditable: Boolean) {
    binding.titleAuthorContainer().title().apply {
        // Disabling the EditText blocks typing but keeps showing the current title.
        isEnabled = isEditable
    }
}

internal fun getTitleText(binding: BooklibraryuiDetailCoverHeaderBinding): String? {
    // Returns null only when the EditText has no text.
    return binding.titleAuthorContainer().title().text?.toString()
}

internal fun addTitleTextWatcher(binding: BooklibraryuiDetailCoverHeaderBinding, textWatcher: TextWatcher) {
    binding.titleAuthorContainer().title().addTextChangedListener(textWatcher)
}

/**
 * Removal takes effect only with the same watcher instance that was added, on the container that
 * the resource selects now.
 */
internal fun removeTitleTextWatcher(binding: BooklibraryuiDetailCoverHeaderBinding, textWatcher: TextWatcher) {
    binding.titleAuthorContainer().title().removeTextChangedListener(textWatcher)
}

private fun BooklibraryuiDetailCoverHeaderBinding.titleAuthorContainer(): LinearLayout {
    return if (root.isTitleAuthorAboveCover()) {
        booklibraryuiDetailTitleAuthorTopContainer
    } else {
        booklibraryuiDetailTitleAuthorBottomContainer
    }
}

/**
 * The resource is read on every call and is not cached.
 */
private fun View.isTitleAuthorAboveCover(): Boolean {
    return context.resources.getBoolean(R.bool.booklibraryui_detail_title_author_above_cover)
}

private fun View.title(): EditText {
    return findViewById(R.id.bookDetailsTitle)
}

private fun View.author(): TextView {
    return findViewById(R.id.bookDetailsAuthor)
}
