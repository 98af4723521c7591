/*
 * Maps teaser style names from the API to teaser layout types, where a type may accept more than
 * one alias.
 */
package fi.hs.android.common.api.model

import com.fenravo.android.orThrowIfDebug

enum class StyleType(vararg val styleNames: String) {
    ARTICLE_TEASER_XS("xs", "hs_xs"),
    ARTICLE_TEASER_S("s", "hs_s"),
    ARTICLE_TEASER_M("m", "hs_m"),
    ARTICLE_TEASER_L("l", "hs_l"),
    ARTICLE_TEASER_XL("xl", "hs_xl"),
    ARTICLE_TEASER_XXL("xxl", "hs_xxl"),
    ARTICLE_TEASER_K("k", "hs_k"),
    ARTICLE_TEASER_HIGHLIGHT("highlight"),
    ARTICLE_TEASER_CARTOON("cartoon", "hs_cartoon"),
    AD_NATIVE("advertorial", "hs_advertorial"),
    LOCAL_NEWS_ARTICLE("localnews_big", "hs_localnews-big"),
    LOCAL_NEWS_ARTICLE_SMALL("localnews_small", "hs_localnews-small");

    companion object {
        fun getStyleType(value: String?, id: String): StyleType {
            // A null or unmapped name finds no entry in MAP, so the fallback lambda supplies
            // ARTICLE_TEASER_M; the message passed to orThrowIfDebug names the style and the
            // article id.
            return MAP[value].orThrowIfDebug("Unknown style: $value in teaser pointing to article $id", { ARTICLE_TEASER_M })
        }
    }
}
