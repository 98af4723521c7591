/*
 * Article data for the default delegate, with visibility fixed by the boolean given at
 * construction.
 */
package fi.hs.android.article.delegate

import fi.hs.android.common.api.model.Article
import fi.hs.android.recyclerviewsegment.Visibility

data class DefaultData(
		override val article: Article,
		val id: Any,
		private val isVisible: Boolean,
) : ArticleDefaultDelegate.Data, Visibility by Visibility.create(isVisible)
