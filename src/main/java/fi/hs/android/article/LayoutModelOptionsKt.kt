package fi.hs.android.article

import fi.hs.android.common.api.model.Article

/**
 * The parts and toolbar of each layout model. An unknown (null) model is laid out as the plain one.
 * Advertorials can't be saved or corrected; only the edition's articles have no top space.
 */
fun Article.LayoutModel?.getOptions(): LayoutModelOptions = when (this) {
    Article.LayoutModel.ARTICLE_LAYOUT_TOTALHTML -> LayoutModelOptions(R.xml.layout_model_total_html, canBeSaved = false, canBeCorrected = false)
    Article.LayoutModel.ARTICLE_LAYOUT_XXL -> LayoutModelOptions(R.xml.layout_model_xxl, canBeSaved = true, topStyle = ArticleTopStyle.TRANSPARENT)
    Article.LayoutModel.ARTICLE_LAYOUT_XL_TITLE_TOP -> LayoutModelOptions(R.xml.layout_model_xl_title_top, canBeSaved = true)
    Article.LayoutModel.ARTICLE_LAYOUT_XL_PICTURE_TOP -> LayoutModelOptions(R.xml.layout_model_xl_picture_top, canBeSaved = true, topStyle = ArticleTopStyle.TRANSPARENT)
    Article.LayoutModel.ARTICLE_LAYOUT_ADVERT -> LayoutModelOptions(R.xml.layout_model_advert, canBeSaved = false, canBeCorrected = false)
    Article.LayoutModel.ARTICLE_LAYOUT_CARTOON -> LayoutModelOptions(R.xml.layout_model_cartoon, canBeSaved = true)
    Article.LayoutModel.ARTICLE_LAYOUT_RECIPE -> LayoutModelOptions(R.xml.layout_model_recipe, canBeSaved = true)
    Article.LayoutModel.ARTICLE_LAYOUT_EDITION -> LayoutModelOptions(R.xml.layout_model_edition, canBeSaved = false, topStyle = ArticleTopStyle.NO_SPACE)
    Article.LayoutModel.ARTICLE_LAYOUT_L, Article.LayoutModel.ARTICLE_LAYOUT_COLUMN, Article.LayoutModel.ARTICLE_LAYOUT_NYT, null ->
        LayoutModelOptions(R.xml.layout_model_l, canBeSaved = true)
}
