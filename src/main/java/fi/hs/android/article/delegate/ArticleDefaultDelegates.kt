/*
 * Defines the delegates for the article's fixed parts, each pairing a layout binding with a rule
 * for when that part shows. Most extend ArticleDefaultDelegate. Those that override data derive
 * isVisible from a single article field through defaultData; the others keep the base default of
 * visible. onBindData then hands the binding the whole Data, the article, one article field, or
 * nothing for layouts that need no values. The links title delegate skips that base and takes
 * untyped data, and the two spacer delegates build on AbstractArticleEmptyDelegate with no colour
 * resource and a height computed from a Context.
 */
package fi.hs.android.article.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.isNotNullOrBlank
import fi.hs.android.article.R
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleAdvertBottomLineBinding
import fi.hs.android.article.databinding.ArticleAdvertTopLineBinding
import fi.hs.android.article.databinding.ArticleBodyCitationBinding
import fi.hs.android.article.databinding.ArticleDividerThickBinding
import fi.hs.android.article.databinding.ArticleEmptyBinding
import fi.hs.android.article.databinding.ArticleHeadEditorsBinding
import fi.hs.android.article.databinding.ArticleHeadLiveNotificationBinding
import fi.hs.android.article.databinding.ArticleHeadPictureBylineBinding
import fi.hs.android.article.databinding.ArticleHeadPictureCaptionBinding
import fi.hs.android.article.databinding.ArticleHeadSubheaderBinding
import fi.hs.android.article.databinding.ArticleHeadTitleBinding
import fi.hs.android.article.databinding.ArticleLinksTitleBinding
import fi.hs.android.article.databinding.ArticlePremiumSubscribersNoteBinding
import fi.hs.android.article.databinding.ArticleTagsTitleBinding
import fi.hs.android.common.ScreenUtils
import fi.hs.android.common.api.model.Article
import mu.KotlinLogging

/**
 * Top-level and public, so one logger is created when this file's class loads, and any code that
 * imports it shares it.
 */
val logger = KotlinLogging.logger {}

/**
 * Stored as typed function values so they can be passed to a delegate constructor that expects
 * this four-argument inflater shape.
 */
val AdvertTopLineInflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> ArticleAdvertTopLineBinding =
    ArticleAdvertTopLineBinding::inflate

val ArticleBodyCitationInflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> ArticleBodyCitationBinding =
    ArticleBodyCitationBinding::inflate

val ArticleEmptyInflater: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> ArticleEmptyBinding =
    ArticleEmptyBinding::inflate

/** An empty part is as high as the normal article spacing unless told otherwise. */
val ArticleEmptyHeightGetter: (Context) -> Int =
    { it.resources.getDimensionPixelSize(R.dimen.article_spacing_normal) }

/**
 * Takes the default data, so it is always marked visible. It binds nothing, so the view shows only
 * what its layout holds.
 */
class AdvertBottomLineDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleAdvertBottomLineBinding>(ArticleAdvertBottomLineBinding::inflate, wrapper) {
    override fun onBindData(binding: ArticleAdvertBottomLineBinding, data: Data) = Unit
}

/**
 * Same pattern as the advert bottom line: visible by default, with nothing bound.
 */
class ArticleDividerThickDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleDividerThickBinding>(ArticleDividerThickBinding::inflate, wrapper) {
    override fun onBindData(binding: ArticleDividerThickBinding, data: Data) = Unit
}

class ArticleHeadTitleDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadTitleBinding>(ArticleHeadTitleBinding::inflate, wrapper) {
    /**
     * The layout gets the article alone; the visibility flag stays with the Data that the delegate
     * returned.
     */
    override fun onBindData(binding: ArticleHeadTitleBinding, data: Data) {
        binding.article = data.article
    }
}

/** The lead text, shown when the article has one. */
class ArticleHeadSubHeaderDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadSubheaderBinding>(ArticleHeadSubheaderBinding::inflate, wrapper) {
    /**
     * isNotNullOrBlank hides the part for a missing lead and for one made only of whitespace; for
     * example, ingress "  " gives isVisible false.
     */
    override fun data(article: Article, id: Any): Data = defaultData(article, id, article.ingress.isNotNullOrBlank())
    /**
     * The whole Data is bound, so the layout can read both the article and its visibility.
     */
    override fun onBindData(binding: ArticleHeadSubheaderBinding, data: Data) {
        binding.data = data
    }
}

/** The byline, shown when the article has one. */
class ArticleHeadEditorsDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadEditorsBinding>(ArticleHeadEditorsBinding::inflate, wrapper) {
    /**
     * Same rule applied to byLine: null, empty or blank text hides the part.
     */
    override fun data(article: Article, id: Any): Data = defaultData(article, id, article.byLine.isNotNullOrBlank())
    override fun onBindData(binding: ArticleHeadEditorsBinding, data: Data) {
        binding.data = data
    }
}

/** Shown only for a live article. */
class ArticleHeadLiveNotificationDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadLiveNotificationBinding>(ArticleHeadLiveNotificationBinding::inflate, wrapper) {
    /**
     * Only presence counts: any non-null liveArticle shows the notification, whatever it contains.
     */
    override fun data(article: Article, id: Any): Data = defaultData(article, id, article.liveArticle != null)
    override fun onBindData(binding: ArticleHeadLiveNotificationBinding, data: Data) {
        // Binds just the live article object, which is null for an article that is not live.
        binding.liveArticle = data.article.liveArticle
    }
}

/** The main picture's byline, shown when there is a main picture. */
class ArticlePictureBylineDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadPictureBylineBinding>(ArticleHeadPictureBylineBinding::inflate, wrapper) {
    /**
     * Checks the same field as the caption delegate, so the byline and the caption show or hide
     * together.
     */
    override fun data(article: Article, id: Any): Data = defaultData(article, id, article.mainPicture != null)
    override fun onBindData(binding: ArticleHeadPictureBylineBinding, data: Data) {
        binding.article = data.article
    }
}

/** The main picture's caption, shown when there is a main picture. */
class ArticlePictureCaptionDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleHeadPictureCaptionBinding>(ArticleHeadPictureCaptionBinding::inflate, wrapper) {
    override fun data(article: Article, id: Any): Data = defaultData(article, id, article.mainPicture != null)
    override fun onBindData(binding: ArticleHeadPictureCaptionBinding, data: Data) {
        binding.data = data
    }
}

/**
 * There is no data override, so the note is marked visible for every article; the whole Data is
 * still bound.
 */
class ArticlePremiumSubscribersNoteDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticlePremiumSubscribersNoteBinding>(ArticlePremiumSubscribersNoteBinding::inflate, wrapper) {
    override fun onBindData(binding: ArticlePremiumSubscribersNoteBinding, data: Data) {
        binding.data = data
    }
}

/** The title above the related links; its rows are keyed by a counter. */
class ArticleLinksTitleDelegate(wrapper: Wrapper) :
    fi.hs.android.article.ArticleDelegate<Any, ArticleLinksTitleBinding>(ArticleLinksTitleBinding::inflate, wrapper) {
    /**
     * Extends ArticleDelegate directly with untyped data, so there is no data builder or
     * Visibility here, and the data passed in is ignored.
     */
    override fun onBindData(binding: ArticleLinksTitleBinding, data: Any) = Unit
}

/**
 * Visible by default and binds nothing, like the other static title and divider parts.
 */
class ArticleTagsTitleDelegate(wrapper: Wrapper) :
    ArticleDefaultDelegate<ArticleTagsTitleBinding>(ArticleTagsTitleBinding::inflate, wrapper) {
    override fun onBindData(binding: ArticleTagsTitleBinding, data: Data) = Unit
}

/** Empty space of the given height, from a dimension resource. */
class ArticleSpacerDelegate(wrapper: Wrapper, heightGetter: (Context) -> Int) :
    AbstractArticleEmptyDelegate(colorRes = null, heightGetter = heightGetter, wrapper = wrapper)

/** Keeps the body below a toolbar that is not transparent. */
class TopNotTransparentToolbarFillerDelegate(wrapper: Wrapper) :
    AbstractArticleEmptyDelegate(colorRes = null, heightGetter = { ScreenUtils.topBarHeight(it) }, wrapper = wrapper)
