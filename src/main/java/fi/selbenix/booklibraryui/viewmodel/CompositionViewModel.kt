/*
 * Turns a composition's members into a flat list of display items, each of which works out its own
 * display type and colours. The factory walks the members in order and builds one or more items
 * for each, choosing the path by member style or by whether the member has recommendations. A
 * single counter is carried across members so that link items know where they sit after an inline
 * book list. Each item derives its type once, at construction, from which of its optional fields
 * are set.
 */
package fi.selbenix.booklibraryui.viewmodel

import android.content.Context
import fi.selbenix.booklibraryui.feed.CompositionDescription
import fi.selbenix.booklibraryui.feed.CompositionMember
import fi.selbenix.booklibraryui.feed.CompositionModel
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import fi.selbenix.common.utils.isDarkModeEnabled
import java.net.URL

/**
 * View model for a composition and the items it is displayed as.
 */
data class CompositionViewModel(
    val composition: CompositionDescription,
    val items: List<Item>,
) {
    /**
     * An individual item in a composition.
     */
    data class Item(
        val title: String? = null,
        val bookListTitle: String? = null,
        val description: String? = null,
        val imageUrl: URL? = null,
        val color: Int? = null,
        val textColor: Int? = null,
        val darkModeColor: Int? = null,
        val darkModeTextColor: Int? = null,
        val bookList: List<Metadata>? = null,
        val book: Metadata? = null,
        val style: CompositionMember.Style? = null,
        val linkIcon: String? = null,
        val inlineListPosition: Int? = null,
        private val isPodcastItemEnabled: Boolean? = null,
        private val isHeader: Boolean? = null,
        val podcastId: Guid? = null,
    ) {
        /**
         * False for a null or empty list, so an item with no books is never counted as
         * all-podcast.
         */
        private val allEntriesArePodcasts: Boolean = bookList?.isNotEmpty() == true && bookList.all { it.isPodcast }

        /**
         * A style decides the type outright; only style-less items fall through to the content
         * checks below. For example, a LINK with bookListTitle "Picks" becomes LINK, but with a
         * blank one it becomes TITLE.
         */
        val type: Type = style?.let {
            when (it) {
                CompositionMember.Style.HORIZONTAL -> Type.LIST
                CompositionMember.Style.LINK -> if (bookListTitle.isNullOrBlank()) Type.TITLE else Type.LINK
                CompositionMember.Style.INLINE -> if (title.isNullOrBlank()) Type.INLINE_BOOK else Type.TITLE
            }
        } ?: when {
            book != null -> Type.FEATURE_BOOK
            isPodcastItemEnabled == true && allEntriesArePodcasts -> Type.PODCAST
            podcastId != null -> Type.PODCAST
            description.isNullOrBlank() && imageUrl == null -> if (isHeader == true) Type.HEADER else Type.LIST
            else -> Type.FEATURE
        }

        enum class Type {
            FEATURE_BOOK,
            FEATURE,
            PODCAST,
            LIST,
            LINK,
            TITLE,
            INLINE_BOOK,
            HEADER,
        }

        /**
         * Requires two non-blank titles that differ: title "A" with bookListTitle "A" gives false.
         */
        val hasBothTitles: Boolean = title.isNullOrBlank().not() &&
            bookListTitle.isNullOrBlank().not() &&
            title != bookListTitle

        /**
         * The dark colour is returned only when dark mode is on and allowDarkMode also returns
         * true; a null darkModeColor is then returned as is, with no fallback to the light colour.
         */
        fun color(context: Context) = if (isDarkModeEnabled(context) && allowDarkMode(context)) darkModeColor else color

        fun textColor(context: Context) = if (isDarkModeEnabled(context) && allowDarkMode(context)) darkModeTextColor else textColor
    }

    companion object {
        /**
         * Items are appended in member order, after the optional header item, so the resulting
         * list order matches the composition.
         */
        fun fromComposition(compositionModel: CompositionModel, recommendations: Map<CompositionMember, List<RecommendationsWithMetadata>>?, isPodcastItemEnabled: Boolean, addHeaderItem: Boolean): CompositionViewModel {
            val items = mutableListOf<Item>()

            if (addHeaderItem) {
                items.add(Item(isHeader = true))
            }

            // Position handed to link items; an inline list leaves it at its book count,
            // most other members reset it to zero.
            var inlineListPosition = 0

            compositionModel.composition.members.forEach { member ->
                if (member.style == CompositionMember.Style.INLINE) {
                    // When bookList returns null, nothing is added and the counter keeps its
                    // previous value.
                    bookList(compositionModel, compositionModel.bookList(member.bookListName))?.let {
                        // A heading item goes first, followed by one item per book carrying its
                        // index within this list.
                        items.add(Item(title = member.title, style = member.style))
                        it.forEachIndexed { index, book ->
                            items.add(
                                Item(
                                    book = book,
                                    style = member.style,
                                    inlineListPosition = index
                                )
                            )
                        }
                        // Hands the book count to following links: after 3 inline books, the next
                        // link gets position 3 and the one after it gets 4.
                        inlineListPosition = it.size
                    }
                } else if (member.style == CompositionMember.Style.LINK) {
                    // A link without a book list name becomes a plain title item and restarts the
                    // count.
                    if (member.bookListName.isNullOrBlank()) {
                        items.add(
                            Item(
                                title = member.title,
                                style = member.style
                            )
                        )
                        inlineListPosition = 0
                    } else {
                        items.add(
                            Item(
                                title = member.title,
                                bookListTitle = member.bookListName,
                                bookList = bookList(compositionModel, compositionModel.bookList(member.bookListName)),
                                style = member.style,
                                inlineListPosition = inlineListPosition
                            )
                        )
                        // Consecutive links with book lists receive consecutive positions.
                        inlineListPosition++
                    }
                } else if (member.hasRecommendations) {
                    // When the map is null or has no entry for this member, no items are added,
                    // but the counter is still reset below.
                    items.addAll(
                        recommendations?.get(member)?.map {
                            Item(
                                bookListTitle = it.title,
                                bookList = it.items
                            )
                        } ?: emptyList()
                    )
                    inlineListPosition = 0
                } else {
                    // If itemFromMember returns null, nothing is added and the counter carries
                    // over to the next member.
                    itemFromMember(compositionModel, member, compositionModel.bookList(member.bookListName), isPodcastItemEnabled)?.let {
                        items.add(it)
                        inlineListPosition = 0
                    }
                }
            }

            return CompositionViewModel(
                composition = compositionModel.composition,
                items = items,
            )
        }

        /**
         * Passes null recommendations, so members with recommendations contribute no items through
         * this overload.
         */
        fun fromComposition(compositionModel: CompositionModel, isPodcastItemEnabled: Boolean, addHeaderItem: Boolean): CompositionViewModel {
            return fromComposition(compositionModel, null, isPodcastItemEnabled, addHeaderItem)
        }
    }
}
