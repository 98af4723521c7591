/*
 * Delegates that turn article body items into views. Each one pairs a data type with a generated
 * binding's inflate function and the wrapper passed to ArticleDelegate, and its onBindData copies
 * the data into the binding. The divider and fact box header and footer delegates bind nothing.
 * The subtitle delegates only name their title view for ArticleTitleDelegate, and the list classes
 * inherit everything from an ordered or unordered base.
 */
package fi.hs.android.article.delegate

import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyBlockquoteBinding
import fi.hs.android.article.databinding.ArticleBodyPictureBinding
import fi.hs.android.article.databinding.ArticleBodySubtitle10Binding
import fi.hs.android.article.databinding.ArticleBodySubtitle20Binding
import fi.hs.android.article.databinding.ArticleDividerBinding
import fi.hs.android.article.databinding.ArticleFactBoxFooterBinding
import fi.hs.android.article.databinding.ArticleFactBoxHeaderBinding
import fi.hs.android.article.databinding.ArticleFactBoxLabelBinding
import com.fenravo.android.extensions.context
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.ui.LinkSelectionMovementMethod
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.Visibility
import fi.hs.android.recyclerviewsegment.hashCodeOf

/** A quoted paragraph of the body. */
class ArticleBodyBlockquoteDelegate(wrapper: Wrapper) :
    ArticleDelegate<ArticleBodyCitationDelegate.Data, ArticleBodyBlockquoteBinding>(ArticleBodyBlockquoteBinding::inflate, wrapper) {
    override fun onBindData(binding: ArticleBodyBlockquoteBinding, data: ArticleBodyCitationDelegate.Data) {
        // Building the text needs a Context, which is taken from the binding. The movement method
        // is set again on each bind, alongside the text.
        binding.citation.text = data.text(binding.context)
        binding.citation.movementMethod = LinkSelectionMovementMethod
    }
}

/** A picture across the body, with its caption. */
class ArticleBodyPictureDelegate(wrapper: Wrapper) :
    ArticleDelegate<ArticleBodyPictureDelegate.Data, ArticleBodyPictureBinding>(ArticleBodyPictureBinding::inflate, wrapper) {

    /**
     * Its HashCode comes from hashCodeOf(picture.id) alone, so two Data with the same picture but
     * different articleId give the same value.
     */
    class Data(val articleId: String, val picture: BoaPicture) : HashCode by hashCodeOf(picture.id)

    override fun onBindData(binding: ArticleBodyPictureBinding, data: Data) {
        /**
         * Both values go into layout variables, and the binding applies them on its next pass.
         */
        binding.picture = data.picture
        binding.articleId = data.articleId
    }
}

/**
 * Only tells ArticleTitleDelegate that bodySectionTitle is the title view; everything else comes
 * from the base class.
 */
class ArticleBodySubtitle10Delegate(wrapper: Wrapper) :
    ArticleTitleDelegate<ArticleBodySubtitle10Binding>(ArticleBodySubtitle10Binding::inflate, wrapper) {
    /**
     * An extension property, so the base class can read the view from whichever binding instance
     * it is handed.
     */
    override val ArticleBodySubtitle10Binding.titleView: ExtendedAppearanceTextView get() = bodySectionTitle
}

/**
 * The same arrangement for ArticleBodySubtitle20Binding, using its own bodySectionTitle.
 */
class ArticleBodySubtitle20Delegate(wrapper: Wrapper) :
    ArticleTitleDelegate<ArticleBodySubtitle20Binding>(ArticleBodySubtitle20Binding::inflate, wrapper) {
    override val ArticleBodySubtitle20Binding.titleView: ExtendedAppearanceTextView get() = bodySectionTitle
}

/**
 * Has no members of its own; all behaviour comes from ArticleBodyListDelegate.AbstractOrdered.
 */
class ArticleBodyListOrdered(wrapper: Wrapper) : ArticleBodyListDelegate.AbstractOrdered(wrapper)

/** Lists of advertorials look like the others. */
class ArticleBodyListOrderedAdvert(wrapper: Wrapper) : ArticleBodyListDelegate.AbstractOrdered(wrapper)

/**
 * The unordered counterpart, wholly inherited from AbstractUnordered.
 */
class ArticleBodyListUnordered(wrapper: Wrapper) : ArticleBodyListDelegate.AbstractUnordered(wrapper)

class ArticleBodyListUnorderedAdvert(wrapper: Wrapper) : ArticleBodyListDelegate.AbstractUnordered(wrapper)

/** A thin line between parts; between related links the rows are keyed by a counter. */
class ArticleDividerDelegate(wrapper: Wrapper) :
    ArticleDelegate<Any, ArticleDividerBinding>(ArticleDividerBinding::inflate, wrapper) {

    /**
     * Supplies the article required by ArticleData and takes its Visibility from the object
     * returned by Visibility.create(true).
     */
    class Data(override val article: Article) : ArticleDelegate.ArticleData, Visibility by Visibility.create(true)

    fun data(article: Article) = Data(article)

    /**
     * The data type is Any, so any item, not only Data, can be handed to this delegate, and
     * nothing from it is bound.
     */
    override fun onBindData(binding: ArticleDividerBinding, data: Any) = Unit
}

/** The top edge of a fact box. */
class ArticleFactBoxHeaderDelegate(wrapper: Wrapper) :
    ArticleDelegate<Any, ArticleFactBoxHeaderBinding>(ArticleFactBoxHeaderBinding::inflate, wrapper) {
    /**
     * Nothing from the item reaches the view.
     */
    override fun onBindData(binding: ArticleFactBoxHeaderBinding, data: Any) = Unit
}

/** The bottom edge of a fact box. */
class ArticleFactBoxFooterDelegate(wrapper: Wrapper) :
    ArticleDelegate<Any, ArticleFactBoxFooterBinding>(ArticleFactBoxFooterBinding::inflate, wrapper) {
    /**
     * As with the header, nothing from the item reaches the view.
     */
    override fun onBindData(binding: ArticleFactBoxFooterBinding, data: Any) = Unit
}

/** The label above a fact box's title. */
class ArticleFactBoxLabelDelegate(wrapper: Wrapper) :
    ArticleDelegate<ArticleFactBoxLabelDelegate.Data, ArticleFactBoxLabelBinding>(ArticleFactBoxLabelBinding::inflate, wrapper) {

    /**
     * A data class, so two labels with the same text are equal and hash alike.
     */
    data class Data(val label: String)

    override fun onBindData(binding: ArticleFactBoxLabelBinding, data: Data) {
        /**
         * Only the label variable is set; the layout decides how it is shown.
         */
        binding.label = data.label
    }
}
