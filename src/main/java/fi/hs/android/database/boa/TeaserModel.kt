/*
 * Represents one teaser read from JSON and derives from its fields the values a teaser display
 * needs: an id, a style, a highlight flag, a navigation target and date output. The derived values
 * are assigned once at construction, in declaration order, except formattedDate, which formats
 * again each time it runs with the Context it is given. equals, hashCode and toString are written
 * out by hand over the twenty constructor properties only, so adding a property means updating all
 * three.
 */
package fi.hs.android.database.boa

import android.content.Context
import com.fenravo.android.throwIfDebug
import com.fenravo.android.function.Reader
import com.fenravo.android.time.Timestamp
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.StyleType
import fi.hs.android.common.api.model.Target
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.database.DatabaseUtils

/**
 * When the JSON omits negative, links or showPaywall, the defaults false, an empty list and true
 * are used, and links nests further TeaserModel values.
 */
@JsonClass(generateAdapter = true)
class TeaserModel(
    val assetId: Long?,
    override val displayDate: Long,
    override val mainHeader: String,
    override val ingress: String?,
    override val ingressIFrame: IFrameModel?,
    override val vignette: VignetteModel?,
    override val liveArticle: LiveArticleModel?,
    override val picture: BoaPictureModel?,
    override val hasVideo: Boolean,
    override val editorName: String?,
    override val category: String?,
    override val theme: String,
    override val sectionTheme: String?,
    override val storyLogo: String?,
    override val negative: Boolean = false,
    val externalUrl: String?,
    override val links: List<TeaserModel> = emptyList(),
    override val paidType: String?,
    override val showPaywall: Boolean = true,
    override val peAnalyticsMetadata: PeAnalyticsMetadataModel?,
) : Teaser(), LaneItemRaw {

    /**
     * For example, assetId 42 gives "42", and a null assetId gives an empty id.
     */
    override val id: String = assetId?.toString().orEmpty()

    /**
     * This must stay below id, because Kotlin runs initializers from top to bottom and moving this
     * line above would read id before it is set.
     */
    override val styleType: StyleType = StyleType.getStyleType(theme, id)

    /**
     * This depends on styleType, so it keeps the same ordering constraint.
     */
    override val highlight: Boolean = styleType == StyleType.ARTICLE_TEASER_HIGHLIGHT

    /**
     * assetId wins when both are present, so assetId 7 with an externalUrl gives ArticleId("7");
     * with neither present, the block passed to throwIfDebug supplies the value.
     */
    override val target: Target =
        assetId?.let { Target.ArticleId(it.toString()) }
            ?: externalUrl?.let { Target.Url(it) }
            ?: throwIfDebug("Teaser must have either assetId or externalUrl") { Target.Url("") }

    /**
     * A date of 0 yields an empty string without calling formattedArticleDate, and any other value
     * is formatted each time the Reader runs.
     */
    override val formattedDate: Reader<Context, String> = Reader { context ->
        if (date != 0L) {
            DatabaseUtils.formattedArticleDate(context, date)
        } else {
            ""
        }
    }

    /**
     * This is computed once from date when the object is built, unlike formattedDate.
     */
    override val absoluteTime: Timestamp.AbsoluteTime = Timestamp.AbsoluteTime.create(date)

    /**
     * id, styleType, highlight and target are left out because they are computed from properties
     * compared here, and links is compared element by element, recursing into nested teasers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserModel) return false

        if (assetId != other.assetId) return false
        if (displayDate != other.displayDate) return false
        if (mainHeader != other.mainHeader) return false
        if (ingress != other.ingress) return false
        if (ingressIFrame != other.ingressIFrame) return false
        if (vignette != other.vignette) return false
        if (liveArticle != other.liveArticle) return false
        if (picture != other.picture) return false
        if (hasVideo != other.hasVideo) return false
        if (editorName != other.editorName) return false
        if (category != other.category) return false
        if (theme != other.theme) return false
        if (sectionTheme != other.sectionTheme) return false
        if (storyLogo != other.storyLogo) return false
        if (negative != other.negative) return false
        if (externalUrl != other.externalUrl) return false
        if (links != other.links) return false
        if (paidType != other.paidType) return false
        if (showPaywall != other.showPaywall) return false
        if (peAnalyticsMetadata != other.peAnalyticsMetadata) return false

        return true
    }

    /**
     * This mixes the same properties in the same order as equals, multiplying by 31 at each step
     * and using 0 for null and 1 or 0 for booleans, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = assetId?.hashCode() ?: 0
        result = 31 * result + displayDate.hashCode()
        result = 31 * result + mainHeader.hashCode()
        result = 31 * result + (ingress?.hashCode() ?: 0)
        result = 31 * result + (ingressIFrame?.hashCode() ?: 0)
        result = 31 * result + (vignette?.hashCode() ?: 0)
        result = 31 * result + (liveArticle?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (if (hasVideo) 1 else 0)
        result = 31 * result + (editorName?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + theme.hashCode()
        result = 31 * result + (sectionTheme?.hashCode() ?: 0)
        result = 31 * result + (storyLogo?.hashCode() ?: 0)
        result = 31 * result + (if (negative) 1 else 0)
        result = 31 * result + (externalUrl?.hashCode() ?: 0)
        result = 31 * result + links.hashCode()
        result = 31 * result + (paidType?.hashCode() ?: 0)
        result = 31 * result + (if (showPaywall) 1 else 0)
        result = 31 * result + (peAnalyticsMetadata?.hashCode() ?: 0)
        return result
    }

    /**
     * This lists the constructor properties only, not derived values such as id or target.
     */
    override fun toString(): String {
        return "TeaserModel(assetId=$assetId, displayDate=$displayDate, mainHeader=$mainHeader, ingress=$ingress, ingressIFrame=$ingressIFrame, vignette=$vignette, liveArticle=$liveArticle, picture=$picture, hasVideo=$hasVideo, editorName=$editorName, category=$category, theme=$theme, sectionTheme=$sectionTheme, storyLogo=$storyLogo, negative=$negative, externalUrl=$externalUrl, links=$links, paidType=$paidType, showPaywall=$showPaywall, peAnalyticsMetadata=$peAnalyticsMetadata)"
    }
}
