/*
 * Builds composition view-model items from feed members by resolving book or playlist metadata and
 * a book list from the composition's own book map, and reads a resource flag that gates dark mode
 * in compositions. itemFromMember calls bookList, and neither fetches anything.
 */
package fi.selbenix.booklibraryui.viewmodel

import android.content.Context
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.extensions.hexToArgbInt
import fi.selbenix.booklibraryui.feed.BookList
import fi.selbenix.booklibraryui.feed.CompositionMember
import fi.selbenix.booklibraryui.feed.CompositionModel
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.extensions.ifNotNullOrBlank

internal fun itemFromMember(
    compositionModel: CompositionModel,
    member: CompositionMember,
    bookList: BookList?,
    isPodcastItemEnabled: Boolean,
): CompositionViewModel.Item? {
    // A book id takes precedence over a playlist id, and both share the same lookup into the
    // composition's books.
    val itemId = member.bookId ?: member.playlistId
    val list = bookList(compositionModel, bookList)
    val podcastId = member.podcastId

    // A member with no item id, no resolved list and no podcast id yields null, so callers can
    // drop it. The list is null only when the book list or its books are null.
    if (itemId == null && list == null && podcastId == null) {
        return null
    }

    // Metadata comes only from the composition's map, so an id missing from it leaves book null.
    val metadata = if (itemId != null) compositionModel.books[itemId] else null
    val buttonText =
        when (member.style) {
            CompositionMember.Style.HORIZONTAL -> {
                member.title
            }

            else -> {
                member.bookListName
            }
        }

    // When metadata exists, the member description wins unless ifNotNullOrBlank returns null for
    // it, in which case the book's description is used. Each colour string goes through the same
    // helper, and a null from it leaves that colour null.
    return CompositionViewModel.Item(
        title = member.title,
        bookListTitle = buttonText,
        description = if (metadata == null) member.description else member.description.ifNotNullOrBlank() ?: metadata.description,
        imageUrl = member.imageUrl,
        color = member.color.ifNotNullOrBlank()?.hexToArgbInt,
        textColor = member.textColor.ifNotNullOrBlank()?.hexToArgbInt,
        darkModeColor = member.darkModeColor.ifNotNullOrBlank()?.hexToArgbInt,
        darkModeTextColor = member.darkModeTextColor.ifNotNullOrBlank()?.hexToArgbInt,
        bookList = list,
        book = metadata,
        style = member.style,
        linkIcon = member.linkIcon,
        isPodcastItemEnabled = isPodcastItemEnabled,
        podcastId = podcastId,
    )
}

internal fun bookList(
    compositionModel: CompositionModel,
    bookList: BookList?,
): List<BookMetadata>? =
    bookList?.let {
        // Ids missing from the composition are dropped, so ids [a, b, c] with only a and c known
        // give [a, c]. A null book list or null books gives null.
        bookList.books?.mapNotNull { compositionModel.books[it] }
    }

/**
 * Reads a boolean resource, so the value can differ by resource configuration.
 */
internal fun allowDarkMode(context: Context) = context.resources.getBoolean(R.bool.booklibraryui_temp_allow_dark_mode_in_compositions)
