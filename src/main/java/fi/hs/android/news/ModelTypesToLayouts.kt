/*
 * Turns teaser style types and link themes into RecyclerView binding delegates that inflate a
 * data-binding layout, optionally under a theme, and bind the segment's Data to it.
 * Teaser.delegate and Teaser.linkDelegate are the entry points. Each goes through a getDelegate
 * overload, which looks the delegate up in one of two file-level maps and only calls a
 * createDelegate overload on a miss. The generic createDelegate is what every delegate ends up
 * built from: it sets the layout wrapper width when a binding is initialised and detaches any
 * IFrameWebView when a view is recycled.
 */
package fi.hs.android.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.annotation.VisibleForTesting
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.findAnyChild
import com.fenravo.android.extensions.removeFromParent
import com.fenravo.android.extensions.setLayoutParamsWidth
import fi.hs.android.common.themeRes
import fi.hs.android.common.api.model.LinkTheme
import fi.hs.android.common.api.model.LinkTheme.M
import fi.hs.android.common.api.model.LinkTheme.S
import fi.hs.android.common.api.model.LinkTheme.XS
import fi.hs.android.common.api.model.StyleType
import fi.hs.android.common.api.model.StyleType.AD_NATIVE
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_CARTOON
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_HIGHLIGHT
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_K
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_L
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_M
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_S
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_XL
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_XS
import fi.hs.android.common.api.model.StyleType.ARTICLE_TEASER_XXL
import fi.hs.android.common.api.model.StyleType.LOCAL_NEWS_ARTICLE
import fi.hs.android.common.api.model.StyleType.LOCAL_NEWS_ARTICLE_SMALL
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.news.NewsSegment.Data
import fi.hs.android.news.databinding.NewsTeaserAdNativeBinding
import fi.hs.android.news.databinding.NewsTeaserCartoonBinding
import fi.hs.android.news.databinding.NewsTeaserKBinding
import fi.hs.android.news.databinding.NewsTeaserLBinding
import fi.hs.android.news.databinding.NewsTeaserLinkMBinding
import fi.hs.android.news.databinding.NewsTeaserLinkSBinding
import fi.hs.android.news.databinding.NewsTeaserLinkXsBinding
import fi.hs.android.news.databinding.NewsTeaserMBinding
import fi.hs.android.news.databinding.NewsTeaserSBinding
import fi.hs.android.news.databinding.NewsTeaserXlBinding
import fi.hs.android.news.databinding.NewsTeaserXsBinding
import fi.hs.android.recyclerviewsegment.BindingDelegate
import fi.hs.android.recyclerviewsegment.BindingDelegateImpl
import fi.hs.android.recyclerviewsegment.Delegate
import fi.hs.android.recyclerviewsegment.withTheme

/**
 * Cache filled by the style-type getDelegate, so every theme, width and style type combination
 * reuses one delegate instance for as long as the map lives.
 */
@VisibleForTesting
@JvmField
internal val STYLE_TYPE_TO_DELEGATE_MAP = mutableMapOf<StyleTypeDelegateKey, Delegate<Data, *>>()

/**
 * Cache filled by the link-theme getDelegate, keyed by theme, width and link theme.
 */
@VisibleForTesting
@JvmField
internal val LINK_THEME_TO_DELEGATE_MAP = mutableMapOf<LinkThemeDelegateKey, Delegate<Data, *>>()

/**
 * With a null themeRes the given inflater is used as is; otherwise it is wrapped with withTheme so
 * the layout inflates under that style.
 */
fun <B : ViewDataBinding> createDelegate(
    @StyleRes themeRes: Int?,
    @DimenRes layoutWidth: Int,
    baseInflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
    onBind: (B, Data) -> Unit
): BindingDelegate<Data, B> = (themeRes?.let { baseInflater.withTheme(it) } ?: baseInflater).let { inflater ->
    object : BindingDelegateImpl<Data, B>(inflater, onBind) {
        // Runs the base setup first, then resizes the view with id layoutWrapper to the width
        // dimension; layouts without that view are left unchanged.
        override fun initBinding(root: ViewGroup, binding: B) {
            super.initBinding(root, binding)
            binding.root.setLayoutWrapperWidth(layoutWidth)
        }

        // Searches the whole recycled view tree for any IFrameWebView after the base recycling has
        // run; if none is found, nothing else happens.
        override fun onViewRecycled(binding: B) {
            super.onViewRecycled(binding)
            // Detach a reused web view and move it off the activity context
            (binding.root.findAnyChild { it is IFrameWebView } as IFrameWebView?)?.apply {
                removeFromParent()
                baseContext = context.applicationContext
            }
        }
    }
}

/**
 * Chooses the binding class from the style type; several types share a layout, so HIGHLIGHT and
 * LOCAL_NEWS_ARTICLE inflate the M teaser and LOCAL_NEWS_ARTICLE_SMALL inflates the S teaser.
 */
fun createDelegate(
    @StyleRes themeRes: Int?,
    @DimenRes layoutWidth: Int,
    styleType: StyleType,
    xtraLargeSupported: Boolean
): Delegate<Data, *> {
    return when (styleType) {
        ARTICLE_TEASER_XS -> createDelegate(
            themeRes, layoutWidth, NewsTeaserXsBinding::inflate
        ) { b, data -> b.setData(data) }
        ARTICLE_TEASER_S -> createDelegate(
            themeRes, layoutWidth, NewsTeaserSBinding::inflate
        ) { b, data -> b.setData(data) }
        ARTICLE_TEASER_M, ARTICLE_TEASER_HIGHLIGHT -> createDelegate(
            themeRes, layoutWidth, NewsTeaserMBinding::inflate
        ) { b, data -> b.setData(data) }
        ARTICLE_TEASER_L -> createDelegate(
            themeRes, layoutWidth, NewsTeaserLBinding::inflate
        ) { b, data -> b.setData(data) }
        // Both branches build the same XL delegate, so xtraLargeSupported has no effect on the
        // result here.
        ARTICLE_TEASER_XL -> if (xtraLargeSupported) {
            createDelegate(
                themeRes, layoutWidth, NewsTeaserXlBinding::inflate
            ) { b, data -> b.setData(data) }
        } else {
            createDelegate(
                themeRes, layoutWidth, NewsTeaserXlBinding::inflate
            ) { b, data -> b.setData(data) }
        }
        // XXL teasers also use the XL binding, whatever the flag says.
        ARTICLE_TEASER_XXL -> if (xtraLargeSupported) {
            createDelegate(
                themeRes, layoutWidth, NewsTeaserXlBinding::inflate
            ) { b, data -> b.setData(data) }
        } else {
            createDelegate(
                themeRes, layoutWidth, NewsTeaserXlBinding::inflate
            ) { b, data -> b.setData(data) }
        }
        ARTICLE_TEASER_K -> createDelegate(
            themeRes, layoutWidth, NewsTeaserKBinding::inflate
        ) { b, data -> b.setData(data) }
        AD_NATIVE -> createDelegate(
            themeRes, layoutWidth, NewsTeaserAdNativeBinding::inflate
        ) { b, data -> b.setData(data) }
        ARTICLE_TEASER_CARTOON -> createDelegate(
            themeRes, layoutWidth, NewsTeaserCartoonBinding::inflate
        ) { b, data -> b.setData(data) }
        LOCAL_NEWS_ARTICLE -> createDelegate(
            themeRes, layoutWidth, NewsTeaserMBinding::inflate
        ) { b, data -> b.setData(data) }
        LOCAL_NEWS_ARTICLE_SMALL -> createDelegate(
            themeRes, layoutWidth, NewsTeaserSBinding::inflate
        ) { b, data -> b.setData(data) }
    }
}

/**
 * The key holds themeRes, layoutWidth and styleType but not xtraLargeSupported. For example, two S
 * teasers with the same theme and width get the same cached delegate, while an M teaser causes a
 * new delegate to be built and stored.
 */
@VisibleForTesting
fun getDelegate(
    @StyleRes themeRes: Int?,
    @DimenRes layoutWidth: Int,
    styleType: StyleType,
    xtraLargeSupported: Boolean
): Delegate<Data, *> {
    val key = StyleTypeDelegateKey(
        themeRes = themeRes,
        layoutWidth = layoutWidth,
        styleType = styleType
    )
    return STYLE_TYPE_TO_DELEGATE_MAP.getOrPut(key) {
        createDelegate(themeRes, layoutWidth, styleType, xtraLargeSupported)
    }
}

/**
 * Takes the theme resource and style type from the teaser itself, so the caller only supplies the
 * width dimension and the XL flag.
 */
fun Teaser.delegate(
    @DimenRes layoutWidth: Int,
    xtraLargeSupported: Boolean
): Delegate<Data, *> {
    return getDelegate(
        themeRes = themeRes,
        layoutWidth = layoutWidth,
        styleType = styleType,
        xtraLargeSupported = xtraLargeSupported
    )
}

/**
 * Returns null when the teaser has no theme, and otherwise whatever LinkTheme.getTheme returns for
 * that value.
 */
fun Teaser.getLinkTheme(): LinkTheme? {
    return theme?.let { LinkTheme.getTheme(it) }
}

/**
 * Each link theme has its own binding class: XS, S and M.
 */
fun createDelegate(
    @StyleRes themeRes: Int?,
    @DimenRes layoutWidth: Int,
    linkTheme: LinkTheme
): Delegate<Data, *> {
    return when (linkTheme) {
        XS -> createDelegate(
            themeRes, layoutWidth, NewsTeaserLinkXsBinding::inflate
        ) { b, data -> b.setData(data) }
        S -> createDelegate(
            themeRes,
            layoutWidth,
            NewsTeaserLinkSBinding::inflate
        ) { b, data -> b.setData(data) }
        M -> createDelegate(
            themeRes,
            layoutWidth,
            NewsTeaserLinkMBinding::inflate
        ) { b, data -> b.setData(data) }
    }
}

/**
 * Same caching as the style-type overload, but it uses the link-theme map, so the two maps never
 * share entries.
 */
@VisibleForTesting
fun getDelegate(
    @StyleRes themeRes: Int?,
    @DimenRes layoutWidth: Int,
    linkTheme: LinkTheme
): Delegate<Data, *> {
    val key = LinkThemeDelegateKey(
        themeRes = themeRes,
        layoutWidth = layoutWidth,
        linkTheme = linkTheme
    )
    return LINK_THEME_TO_DELEGATE_MAP.getOrPut(key) {
        createDelegate(themeRes, layoutWidth, linkTheme)
    }
}

/**
 * Returns null without touching the cache when the teaser has no link theme, which leaves it to
 * the caller to fall back to another delegate.
 */
fun Teaser.linkDelegate(
    @DimenRes layoutWidth: Int
): Delegate<Data, *>? {
    return getLinkTheme()?.let {
        getDelegate(
            themeRes = themeRes,
            layoutWidth = layoutWidth,
            linkTheme = it
        )
    }
}

/**
 * getDimensionPixelSize turns the dimension resource into whole pixels. The lookup is by id, so
 * only the first layoutWrapper found in the tree is resized.
 */
fun View.setLayoutWrapperWidth(@DimenRes layoutWidth: Int) {
    findViewById<View>(R.id.layoutWrapper)?.setLayoutParamsWidth(resources.getDimensionPixelSize(layoutWidth))
}
