/*
 * Reads teaser fields of a lane item through one private helper that yields null when laneItem is
 * not a Teaser. Every getter therefore returns null for other lane item kinds. The show flags are
 * built on these getters, so they depend only on the teaser's vignette title, live flag and
 * picture.
 */
package fi.hs.android.common.newspage

import com.fenravo.android.extensions.isTrue
import com.fenravo.android.isNotNull
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.model.IFrame
import fi.hs.android.common.api.model.LaneItem
import fi.hs.android.common.api.model.LiveArticle
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.model.Vignette

interface LaneItemHolder {
    val laneItem: LaneItem?

    private fun <T> teaserProperty(property: Teaser.() -> T?): T? =
        (laneItem as? Teaser)?.property()

    fun getLiveArticle(): LiveArticle? =
        teaserProperty { liveArticle }

    fun getPicture(): BoaPicture? =
        teaserProperty { picture }

    fun isPictureTypeVideo(): Boolean =
        teaserProperty { hasVideo }.isTrue

    fun getVignette(): Vignette? =
        teaserProperty { vignette }

    fun getMainHeader(): String? =
        teaserProperty { mainHeader }

    fun getIngress(): String? =
        teaserProperty { ingress }

    fun getIngressIFrame(): IFrame? =
        teaserProperty { ingressIFrame }

    /**
     * Requires a vignette title with at least one non-whitespace character.
     */
    val showVignette: Boolean
        get() = getVignette()?.title?.isNotBlank().isTrue

    val showLiveArticle: Boolean
        get() = getLiveArticle()?.isLive.isTrue

    val showPicture: Boolean
        get() = getPicture().isNotNull
}
