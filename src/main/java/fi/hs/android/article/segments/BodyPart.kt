package fi.hs.android.article.segments

import fi.hs.android.article.Wrapper
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.common.api.model.Article

/** One part of an article's body, in body order. */
sealed class BodyPart

/** A place in the body where an in-article ad may go; it shows nothing by itself. */
object AdPosition : BodyPart()

/** A level 1 heading of the body. */
class SectionTitle10(provider: ArticleDelegateProvider, title: String, wrapper: Wrapper) :
    SectionTitle(provider.articleBodySubtitle10(wrapper), title, wrapper)

/** A level 2 heading of the body. */
class SectionTitle20(provider: ArticleDelegateProvider, title: String, wrapper: Wrapper) :
    SectionTitle(provider.articleBodySubtitle20(wrapper), title, wrapper)

/** The data of the article's body segment. */
data class BodySegmentData(val article: Article)
