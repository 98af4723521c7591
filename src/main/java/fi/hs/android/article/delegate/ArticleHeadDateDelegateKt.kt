/*
 * Maps each date-header placeholder token to a function that turns an article and a context into
 * the text that replaces it.
 */
@file:JvmName("ArticleHeadDateDelegateKt")

package fi.hs.android.article.delegate

import android.content.Context
import fi.hs.android.common.api.model.Article

val mapping: Map<String, (Article, Context) -> String> = mapOf(
    Pair("{published_label}", PublishedLabelMapping),
    Pair("{updated_label}", UpdatedLabelMapping),
    Pair("{article_publish_date}", ArticlePublishDateMapping),
    Pair("{article_modified_date}", ArticleModifiedDateMapping)
)
