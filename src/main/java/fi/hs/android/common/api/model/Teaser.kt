/*
 * Abstract teaser model: a lane item that is also an article base, exposing what a teaser card
 * shows, such as picture, vignette, style, links, ingress and analytics data.
 */
package fi.hs.android.common.api.model

import android.content.Context
import com.fenravo.android.function.Reader
import com.fenravo.android.time.Timestamp

abstract class Teaser : LaneItem(), ArticleBase {
    abstract val highlight: Boolean
    abstract val displayDate: Long
    abstract val formattedDate: Reader<Context, String>
    abstract val absoluteTime: Timestamp.AbsoluteTime
    abstract val editorName: String?
    abstract val category: String?
    abstract val target: Target
    abstract val links: List<Teaser?>
    abstract val vignette: Vignette?
    abstract val picture: BoaPicture?
    abstract val theme: String
    abstract val ingress: String?
    abstract val ingressIFrame: IFrame?
    abstract val hasVideo: Boolean
    abstract val styleType: StyleType
    abstract val peAnalyticsMetadata: PeAnalyticsMetadata?
    abstract val liveArticle: LiveArticle?
    abstract val negative: Boolean

    /**
     * Re-declared only to forward to the inherited implementation.
     */
    override val showDiamond get() = super.showDiamond
    /**
     * The inherited date always resolves to displayDate, so the two values never differ.
     */
    override val date: Long  get() = displayDate
}
