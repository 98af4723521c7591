/*
 * Lets generic head media code use any of three generated data binding layouts through the same
 * extension members: the play icon view, plus article and media variables that callers may only
 * assign. Each of the three singleton implementations maps those members onto its own binding's
 * generated playIcon field and getArticle/setArticle and getMedia/setMedia accessors. The delegate
 * classes in this package mix in one singleton by Kotlin interface delegation, matching the
 * binding type they inflate. The getters are hidden with DeprecationLevel.HIDDEN, so Kotlin
 * callers cannot read these variables through this interface.
 */
package fi.hs.android.article.delegate

import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import com.fenravo.android.readWriteProperty

import fi.hs.android.article.databinding.ArticleHeadMainMediaBinding
import fi.hs.android.article.databinding.ArticleHeadMainMediaXlBinding
import fi.hs.android.article.databinding.ArticleHeadMainMediaXxlBinding
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Media

/**
 * These are the members common to all head media binding implementations.
 */
interface ArticleHeadMediaBindingAccess<B : ViewDataBinding> {
    /** The play icon of this [B] */
    val B.playIconView: ImageView

    /** The article binding variable of this [B]; write-only */
    @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
    var B.articleVariable: Article?

    /** The media binding variable of this [B]; write-only */
    @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
    var B.mediaVariable: Media?

    /**
     * Implementation of the [ArticleHeadMediaBindingAccess] for [ArticleHeadMainMediaBinding],
     * that is, the normal article page.
     */
    object ForNormal : ArticleHeadMediaBindingAccess<ArticleHeadMainMediaBinding> {

        // Returns the view generated for the playIcon id in the normal head media layout.
        override val ArticleHeadMainMediaBinding.playIconView: ImageView
            get() = playIcon

        // The override keeps the HIDDEN getter deprecation so reads stay blocked here too, and the
        // property is delegated to readWriteProperty with the generated article getter and setter.
        @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
        override var ArticleHeadMainMediaBinding.articleVariable: Article? by readWriteProperty(
            ArticleHeadMainMediaBinding::getArticle,
            ArticleHeadMainMediaBinding::setArticle
        )

        // Uses the same pattern as articleVariable, backed by the binding's generated getMedia and
        // setMedia.
        @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
        override var ArticleHeadMainMediaBinding.mediaVariable: Media? by readWriteProperty(
            ArticleHeadMainMediaBinding::getMedia,
            ArticleHeadMainMediaBinding::setMedia
        )
    }

    /**
     * Implementation of the [ArticleHeadMediaBindingAccess] for [ArticleHeadMainMediaXlBinding].
     */
    object ForXl : ArticleHeadMediaBindingAccess<ArticleHeadMainMediaXlBinding> {

        /**
         * Returns the generated playIcon field of the XL layout, which must declare a view with
         * that id.
         */
        override val ArticleHeadMainMediaXlBinding.playIconView: ImageView
            get() = playIcon

        /**
         * This mirrors ForNormal but uses the XL binding's generated article accessors.
         */
        @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
        override var ArticleHeadMainMediaXlBinding.articleVariable: Article? by readWriteProperty(
            ArticleHeadMainMediaXlBinding::getArticle,
            ArticleHeadMainMediaXlBinding::setArticle
        )

        /**
         * Backed by the XL binding's getMedia and setMedia, with the getter hidden from callers.
         */
        @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
        override var ArticleHeadMainMediaXlBinding.mediaVariable: Media? by readWriteProperty(
            ArticleHeadMainMediaXlBinding::getMedia,
            ArticleHeadMainMediaXlBinding::setMedia
        )
    }

    /**
     * Implementation of the [ArticleHeadMediaBindingAccess] for [ArticleHeadMainMediaXxlBinding].
     */
    object ForXxl : ArticleHeadMediaBindingAccess<ArticleHeadMainMediaXxlBinding> {

        /**
         * Returns the generated playIcon field of the XXL layout.
         */
        override val ArticleHeadMainMediaXxlBinding.playIconView: ImageView
            get() = playIcon

        /**
         * This mirrors ForNormal but uses the XXL binding's generated article accessors.
         */
        @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
        override var ArticleHeadMainMediaXxlBinding.articleVariable: Article? by readWriteProperty(
            ArticleHeadMainMediaXxlBinding::getArticle,
            ArticleHeadMainMediaXxlBinding::setArticle
        )

        /**
         * Backed by the XXL binding's getMedia and setMedia, with the getter hidden from callers.
         */
        @get:Deprecated("Write-only", level = DeprecationLevel.HIDDEN)
        override var ArticleHeadMainMediaXxlBinding.mediaVariable: Media? by readWriteProperty(
            ArticleHeadMainMediaXxlBinding::getMedia,
            ArticleHeadMainMediaXxlBinding::setMedia
        )
    }
}
