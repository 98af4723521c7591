/*
 * Builds the title, subtitle, description, review and article id for a details screen from library
 * metadata, choosing by view mode between the whole book and one track inside it.
 */
package fi.selbenix.booklibraryui.fragments.details

import fi.selbenix.booklibraryui.fragments.BookDetailsFragment
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.Guid

fun detailViewStrings(viewMode: BookDetailsFragment.ViewMode, metadata: Metadata, trackGuid: Guid?): DetailStrings {
    // In BOOK mode, the review and article id come only from BookMetadata whose extra metadata
    // sets the matching has-flag; otherwise they stay null.
    return if (viewMode == BookDetailsFragment.ViewMode.BOOK) {
        DetailStrings(
            mainTitle = metadata.title,
            subTitle = metadata.authorOrArtist,
            description = metadata.description,
            review = (metadata as? BookMetadata)?.extraMetadata
                ?.takeIf { it.hasReview }
                ?.bookreviewDescription,
            articleId = (metadata as? BookMetadata)?.extraMetadata
                ?.takeIf { it.hasArticleId }
                ?.articleId,
        )
    } else {
        // Any other mode requires BookMetadata, since the cast throws otherwise. An unmatched or
        // null trackGuid leaves the title and description null, and the book title becomes the
        // subtitle.
        val track = (metadata as BookMetadata).audioItems?.firstOrNull { trackGuid == it.guid }
        DetailStrings(
            mainTitle = track?.title,
            subTitle = metadata.title,
            description = track?.artist,
            review = null,
            articleId = null,
        )
    }
}
