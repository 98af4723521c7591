package fi.hs.android.article.delegate

import fi.hs.android.common.api.model.Article
import fi.hs.android.recyclerviewsegment.Visibility

/** The head media shows the main video, or else the main picture, when the article has one. */
class HeadMediaData(override val article: Article) :
    AbstractArticleHeadMediaDelegateBase.Data,
    Visibility by Visibility.create(article.mainVideo != null || article.mainPicture != null)

/** Behind the paywall only the main picture shows. */
class PaywallMediaData(override val article: Article) :
    AbstractArticleHeadMediaDelegateBase.Data,
    Visibility by Visibility.create(article.mainPicture != null)
