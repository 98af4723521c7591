package fi.hs.android.article.segments

import fi.hs.android.article.R
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * A part merged into the last paragraph is not appended. Merging mutates that paragraph in place,
 * so the input's Paragraph objects may change.
 */
internal fun fillDropCapParagraphs(articleBodyParts: List<BodyPart>): List<BodyPart> =
    articleBodyParts.fold(emptyList<BodyPart>()) { acc, part ->
        acc.takeIf { consumeParagraphs(acc.lastOrNull(), part) } ?: acc + part
    }

// Returns true when next was merged into prev (or is an ad that should be skipped here)
private fun consumeParagraphs(prev: BodyPart?, next: BodyPart): Boolean {
    val originalParagraph = (prev as? Paragraph) ?: return false
    // Only a single-paragraph drop-cap opener absorbs what follows. Once its paragraphCount
    // exceeds 1, later parts are kept as they are.
    if (!originalParagraph.hasDropCap || originalParagraph.paragraphCount > 1) return false

    // An ad right after such an opener is dropped from the result, not kept in the list.
    val nextParagraph = (next as? Paragraph) ?: return next is AdPosition

    // A second drop-cap paragraph starts its own block.
    if (nextParagraph.hasDropCap) return false

    originalParagraph.append(nextParagraph)
    return true
}

internal fun fixAlignedPictures(articleBodyParts: List<BodyPart>): List<BodyPart> =
    articleBodyParts.fold(emptyList<BodyPart>()) { acc, part ->
        acc.takeIf { consumePart(acc.lastOrNull(), part) } ?: acc + part
    }

// Returns true when next was absorbed by the preceding aligned picture
private fun consumePart(prev: BodyPart?, next: BodyPart): Boolean {
    val originalParagraph = (prev as? AlignedPicture) ?: return false

    // Ads after an aligned picture are dropped. A paragraph is absorbed only if addUnlessFull
    // accepts it; otherwise it stays a separate part.
    return when (next) {
        is AdPosition -> true
        is Paragraph -> originalParagraph.addUnlessFull(next.paragraph, next.paragraphCount)
        else -> false
    }
}

private var factBoxCounter = 0

internal fun BodyPart.asList() = listOf(this)

internal fun RemoteConfig.Ads.InArticleAd.isHiddenBySubscription(safe: Safe) =
    isHiddenBySubscription(safe.hasNoEntitlements)

/**
 * The first matching rule wins, so order matters. A null result means no spacer.
 */
internal fun getSpacing(prevBodyPart: BodyPart?, currentBodyPart: BodyPart?): Int? {
    // The first part never gets a spacer before it.
    prevBodyPart ?: return null
    if (prevBodyPart is FactBoxFooter) {
        return R.dimen.article_body_factbox_spacing
    } else if (currentBodyPart is AdSegmentPart) {
        return null
    } else if (prevBodyPart is AdSegmentPart) {
        return R.dimen.article_spacing_normal
    } else if (currentBodyPart is FactBoxHeader || currentBodyPart is FactBoxFooter || currentBodyPart is FactBoxLabel) {
        return null
    } else if (prevBodyPart is Citation || currentBodyPart is Citation) {
        return R.dimen.article_body_citation_spacing
    } else if (prevBodyPart is Blockquote || currentBodyPart is Blockquote) {
        return R.dimen.article_body_blockquote_spacing
    } else if (currentBodyPart is SectionTitle10) {
        return R.dimen.article_body_section_title_10_top_spacing
    } else if (currentBodyPart is SectionTitle20) {
        return R.dimen.article_body_section_title_20_top_spacing
    } else if (prevBodyPart is SectionTitle10) {
        return R.dimen.article_body_section_title_10_bottom_spacing
    } else if (prevBodyPart is SectionTitle20) {
        return R.dimen.article_body_section_title_20_bottom_spacing
    } else if (currentBodyPart is Paragraph || currentBodyPart is Picture || currentBodyPart is AlignedPicture) {
        // Only section titles other than SectionTitle10 and SectionTitle20 reach here, because
        // those return earlier.
        if (prevBodyPart is SectionTitle) {
            return null
        }
        return R.dimen.article_body_paragraph_spacing
    }
    return R.dimen.article_spacing_normal
}
