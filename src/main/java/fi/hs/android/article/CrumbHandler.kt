/*
 * Turns a paragraph of Crumb objects into one styled Spanned for article text. toSpanned waits for
 * a Context through a Reader. For each crumb, getSpanned picks spans from the crumb's type, adds
 * the spans for each of its marks from marksMapping, upper-cases the text when needed and applies
 * every span over the crumb's whole content. join then joins the pieces in paragraph order. Span
 * sets travel in the Spans data class, whose plus merges them, and isSearchEnabled, derived from
 * remote config, decides whether person links get a PersonLinkSpan.
 */
package fi.hs.android.article

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.fenravo.android.colorFromAttr
import com.fenravo.android.extensions.toUpperCaseAppLocale
import com.fenravo.android.function.Reader
import com.fenravo.android.ifRelease
import com.fenravo.android.throwIfDebug
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Crumb
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.spans.DropCapSpan
import fi.hs.android.common.ui.spans.ExtendedTextAppearanceSpan
import fi.hs.android.common.ui.spans.HideTextSpan
import fi.hs.android.common.ui.spans.HighlightSpan
import fi.hs.android.common.ui.spans.UnderlineSpan
import fi.hs.android.common.ui.spans.color
import info.ljungqvist.yaol.Observable

/**
 * componentProvider is passed to the person, tag and article link spans this class builds, and
 * remoteConfigComponent feeds isSearchEnabled.
 */
@Suppress("MemberVisibilityCanBePrivate")
class CrumbHandler(componentProvider: ComponentProvider, remoteConfigComponent: Observable<out RemoteConfig>) {

    /**
     * Recomputed from each RemoteConfig the observable yields. It is true when any bottom-menu
     * page, or any page of any side-menu section, is a SEARCH feed, and false when there are no
     * pages at all.
     */
    val isSearchEnabled: Boolean by remoteConfigComponent.map { remoteConfig ->
        val pages = remoteConfig.bottomMenu.pages + remoteConfig.sideMenu.sections.flatMap { it.pages }
        pages.any { it.isFeed(RemoteConfig.Page.FeedType.SEARCH) }
    }

    /**
     * Colours and sizes are read from the given Context's theme and resources on each call, so
     * spans built for different contexts follow those contexts' values.
     */
    fun getUnderlineColor(context: Context) = colorFromAttr(context, R.attr.snap_color_text_underline)
    fun getHighlightColor(context: Context) = colorFromAttr(context, R.attr.snap_color_text_body_highlight)

    fun getUnderlineWidth(context: Context) = context.resources.getDimension(R.dimen.article_underline_width)
    fun getUnderlineYOffset(context: Context) = context.resources.getDimension(R.dimen.article_underline_y_offset)

    // Useful when combining multiple Spannables into as one Spannable. You must, however, create the instances on
    //  your own - do not reuse them because multiple Crumbs will reuse the same Spannable instance.
    private fun spans(vararg spannables: Any) = Spans(spannables.toSet())
    /**
     * Each call builds a new span, so no span instance is shared between crumbs.
     */
    private fun spanLinkUnderline(context: Context) = UnderlineSpan.Builder()
            .color(getUnderlineColor(context))
            .width(getUnderlineWidth(context))
            .yOffset(getUnderlineYOffset(context))
            .build()
    private fun highlightSpan(context: Context) = HighlightSpan.Builder()
            .color(getHighlightColor(context))
            .build()
    private fun spanStrong(context: Context) = ExtendedTextAppearanceSpan(
            context, R.style.Snap_TextAppearance_Article_Strong, true)
    /**
     * An empty list gives an empty SpannedString. The builder keeps each piece's spans at their
     * new offsets, and the final copy is immutable.
     */
    private fun join(list: List<Spanned>): Spanned {
        // Joins a list of Spanned together.
        var builder = SpannableStringBuilder()
        for (spanned in list) {
            builder = builder.append(spanned)
        }
        return SpannedString(builder)
    }

    // Call with a Context to get back a Spanned
    fun toSpanned(paragraph: List<Crumb>): Reader<Context, Spanned> {
        // Nothing is built until the Reader runs with a Context, and each run creates fresh spans.
        return Reader { context ->
            join(paragraph.map { crumb -> getSpanned(context, crumb) })
        }
    }

    /**
     * Only these two mark names count, and any other mark is ignored.
     */
    public fun hasDropCap(crumbs: List<Crumb>) =
        crumbs.any { "dropcapSmall" in it.marks || "dropcapBig" in it.marks }

    /**
     * The mark-to-spans mapping.
     */
    private val marksMapping: Map<String, (Context, Crumb) -> Spans> = mapOf(
            "strong" to { context: Context, _: Crumb -> spans(spanStrong(context)) },
            "em" to { context: Context, _: Crumb ->
                spans(ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_Em), true)
            },
            "leadin" to { context: Context, _: Crumb ->
                spans(ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_Leadin), true)
            },
            "highlight" to { context: Context, _: Crumb -> spans(highlightSpan(context)) },
            "dropcapBig" to { ctx: Context, crumb: Crumb ->
                spans(DropCapSpan(lines = 5, text = crumb.content), HideTextSpan())
            },
            "dropcapSmall" to { ctx: Context, crumb: Crumb ->
                spans(DropCapSpan(lines = 3, text = crumb.content), HideTextSpan())
            },
            "location" to { context: Context, _: Crumb ->
                spans(ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_Location), true)
            },
            "endnote" to { context: Context, _: Crumb ->
                spans(ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_Endnote), true)
            },
            "question" to { context: Context, _: Crumb -> spans(spanStrong(context)) }
    )

    // Stuffs together (as described by the Spannable class documentation):
    // * Types (e.g "text" and "personLink")
    // * Marks (e.g. "strong" and "em")
    // * Exact sub string
    private val getSpanned: (Context, Crumb) -> Spanned = { context: Context, crumb: Crumb ->
        when (crumb.type) {
            "text" -> spans()
            "personLink" ->
                spans(ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_PersonLink, true))
                .run {
                    // With search off, a person link gets only its text appearance. With search
                    // on, a PersonLinkSpan built from crumb.content is added in front of it.
                    if (!isSearchEnabled) this else spans(PersonLinkSpan(componentProvider, crumb.content)) + this
                }
            "tagLink" -> {
                // The crumb's href serves as the tag id. Without it, throwIfDebug gets an empty
                // Spans as its fallback, so the text has no link styling.
                crumb.href?.let { tagId ->
                    spans(TagLinkSpan(componentProvider, tagId),
                            ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_GenericLink, true),
                            spanLinkUnderline(context))
                } ?: throwIfDebug("Crumb type tagLink without 'tagId'") { spans() }
            }
            "externalLink" -> {
                crumb.href?.let { href ->
                    spans(ClickOnlyUrlSpan(href),
                            ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_GenericLink, true),
                            spanLinkUnderline(context))
                } ?: throwIfDebug("Crumb type externalLink without 'href'") { spans() }
            }
            "internalLink" -> {
                // Unlike the other link types, a missing assetId does not go to throwIfDebug. A
                // fallback Spans with only an underline span is used instead.
                crumb.assetId?.let { assetId ->
                    spans(ArticleLinkSpan(componentProvider, assetId),
                            ExtendedTextAppearanceSpan(context, R.style.Snap_TextAppearance_Article_GenericLink, true),
                            spanLinkUnderline(context))
                } ?: spans("(missing assetId)", spanLinkUnderline(context))
            }
            "unexpected" -> ifRelease { spans() }.otherwise {
                // Outside release builds, unexpected crumbs get a red highlight and strong style,
                // and in release they get no spans.
                spans(
                        HighlightSpan.Builder().color(Color.RED).build(),
                        spanStrong(context)
                )
            }
            else -> throwIfDebug("Unknown Crumb type '${crumb.type}'") { spans() }
        }.run {
            // Marks without a mapping are skipped
            plus(crumb.marks.mapNotNull { mark ->
                marksMapping[mark]?.invoke(context, crumb)
                        ?: throwIfDebug("No mark mapping for mark '$mark'") { null }
            }.fold(this@CrumbHandler.spans(), Spans::plus))
        }.run {
            // The receiver now holds the type spans merged with the mark spans. Each mark found in
            // marksMapping adds that function's spans, and throwIfDebug passes null for an
            // unmapped mark, which mapNotNull drops. The fold starts from an empty Spans, so a
            // crumb without marks keeps only its type spans.
            val isUpper = spans.filterIsInstance<ExtendedTextAppearanceSpan>()
                    .any { it.appearanceTextAllCaps == true }
            // Text is upper-cased with the app locale when any text-appearance span reports
            // all-caps as true, and a null value does not count.
            val contentCaps = if (isUpper) crumb.content.toUpperCaseAppLocale(context) else crumb.content
            SpannableStringBuilder(contentCaps)
            .apply {
                // The range uses contentCaps.length because upper-casing can change the length.
                // For content "Hei" with the marks strong and highlight, both spans cover 0 to 3,
                // and the exclusive-exclusive flag keeps them off text inserted at either edge.
                spans.forEach { span ->
                    setSpan(span, 0, contentCaps.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Because spans is a Set, a span added twice appears only once.
     */
    data class Spans(val spans: Set<Any>) {
        /**
         * The union keeps the left side's elements first, so the order in which spans are set
         * follows the order of the plus calls.
         */
        operator fun plus(other: Spans) = Spans(spans + other.spans)
    }
}
