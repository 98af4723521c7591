/*
 * Turns one JSON-decoded article body part into a typed ArticleBodyPart by choosing a branch on
 * its type string. Each branch checks the fields that type needs through required, so a missing
 * field reports the problem and gives null instead of a part. Blockquote and factbox parts call
 * bodyPart on their children, so nested parts follow the same rules. An unknown type is reported
 * the same way and also yields null.
 */
package fi.hs.android.database.boa

import com.fenravo.android.extensions.toUpperCaseUs
import com.fenravo.android.throwIfDebug
import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.ArticleBodyPart

/**
 * One flat shape serves every part type, so most fields are nullable, and which ones matter
 * depends on type, as the trailing comments note.
 */
@JsonClass(generateAdapter = true)
data class ArticleBodyPartRaw(
    val type: String,
    val content: String?, // heading
    val crumbs: List<CrumbModel>?, // paragraph
    val title: String?, // factbox
    val body: List<ArticleBodyPartRaw>?, // factbox, blockquote
    val img: BoaPictureModel?, // img
    val video: VideoModel?,
    val alignment: String?, // img
    val src: String?, // iframe
    val width: Int?, // iframe
    val height: Int?, // iframe
    val level: Int?, // heading
    val quoteType: String?,
    val listContent: List<ArticleBodyPartRaw>?, // list
    val listType: String?, // list
    val iframeUrlWithConsent: String?, //livearticle
    val iframeUrlWithoutConsent: String?, //livearticle
    val text: String?, // citation
    val label: String?, // factbox
    val iframeTypeName: String?, // iframe/livearticle
    val requiresConsent: Boolean? // iframe/livearticle
) {

    /**
     * Returns null when the part cannot be built, so callers can drop it with mapNotNull as the
     * nested branches here do.
     */
    fun bodyPart(): ArticleBodyPart? = when (type) {
        "paragraph" -> crumbs
            .required("paragraph", "crumbs")
            ?.let { ArticleBodyPart.Paragraph(it) }

        "blockquote" -> (body
            ?.mapNotNull { it.bodyPart() }
            ?.mapNotNull {
                // Children that convert to anything but a Paragraph are reported and dropped.
                // Crumbs are used as a single paragraph only when body is null, so an empty body
                // list gives an empty quote rather than falling back to crumbs.
                if (it is ArticleBodyPart.Paragraph) it
                else throwIfDebug("${it::class.java} is not Paragraph in blockquote body") { null }
            }
            ?: crumbs?.let { listOf(ArticleBodyPart.Paragraph(it)) })
            .required("blockquote", "body/crumbs")
            ?.let { ArticleBodyPart.BlockQuote(it) }

        "articleadplaceholder" -> ArticleBodyPart.AdPosition

        "heading" -> level
            .required("heading", "level")
            ?.let { level ->
                content
                    .required("heading", "content")
                    ?.let {
                        // Unsupported levels fall back to a level 2 heading outside debug builds
                        val createHeading: (String) -> ArticleBodyPart.Heading = when (level) {
                            // Only levels 1 and 2 have their own constructors, and the chosen one
                            // is applied to the content below.
                            1 -> ArticleBodyPart.Heading::Level1
                            2 -> ArticleBodyPart.Heading::Level2
                            else -> throwIfDebug("heading level '$level' is not supported") { ArticleBodyPart.Heading::Level2 }
                        }
                        createHeading(it)
                    }
            }

        "livearticle" -> iframeUrlWithConsent
            .required("livearticle", "iframeUrlWithConsent")
            ?.let { iframeUrlWithConsent ->
                iframeUrlWithoutConsent
                    .required("livearticle", "iframeUrlWithoutConsent")
                    ?.let {
                        // A live article needs both URLs, and the final true marks it apart from a
                        // plain iframe, which passes a null second URL and false.
                        ArticleBodyPart.IFrame(
                            iframeUrlWithConsent,
                            it,
                            width,
                            height,
                            iframeTypeName,
                            requiresConsent,
                            true
                        )
                    }
            }

        "video" -> video
            .required("Video", "video")?.let { ArticleBodyPart.Video(it) }

        "list" -> {
            // The first ListType entry whose markers contain the string wins, and a string that
            // matches no entry counts as a missing listType.
            val parsedListType = listType
                ?.let { listType -> ArticleBodyPart.ListType.values().find { listType in it.markers } }
                .required("list", "listType")
            // An item without crumbs is reported and skipped without failing the whole list.
            val paragraphs = listContent
                .required("list", "listContent")
                ?.mapNotNull { it.crumbs.required("list.paragraph", "crumbs")?.let { ArticleBodyPart.Paragraph(it) } }
            // Both required checks run before this test, so a part that lacks both fields reports
            // both.
            if (parsedListType != null && paragraphs != null) {
                ArticleBodyPart.ParagraphList(parsedListType, paragraphs)
            } else {
                null
            }
        }

        "img" -> {
            val picture = img.required("img", "img")
            // The value is upper-cased and compared exactly with the enum names, so a lower-case
            // value matches an entry named in capitals, and an unknown value is reported as
            // missing.
            val parsedAlignment = alignment
                ?.toUpperCaseUs()
                ?.let { alignmentString ->
                    ArticleBodyPart.Alignment.values().find { alignmentString == it.name }
                }
                .required("img", "alignment")
            if (picture != null && parsedAlignment != null) {
                ArticleBodyPart.Img(picture, parsedAlignment)
            } else {
                null
            }
        }

        "citation" -> text.required("citation", "text")?.let { text ->
            ArticleBodyPart.Citation(text)
        }

        "iframe" -> src.required("iframe", "src")?.let { src ->
            ArticleBodyPart.IFrame(
                src,
                null,
                width,
                height,
                iframeTypeName,
                requiresConsent,
                false
            )
        }

        "factbox" -> body
            .required("factbox", "body")
            ?.mapNotNull { it.bodyPart() }
            ?.let { bodyParts ->
                ArticleBodyPart.FactBox(label, title, bodyParts)
            }

        else -> throwIfDebug("type '$type' is not valid") { null }
    }
}

/**
 * The value of a field that a part of [type] needs; a missing one is reported (thrown in debug
 * builds) and gives null, so the part is dropped.
 */
private fun <T : Any> T?.required(type: String, field: String): T? =
    this ?: throwIfDebug("$field missing from article body part '$type'") { null }
