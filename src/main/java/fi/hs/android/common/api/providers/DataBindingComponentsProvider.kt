package fi.hs.android.common.api.providers

import androidx.databinding.DataBindingComponent
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId

/**
 * The data binding components that load an edition's or an article's pictures.
 */
interface DataBindingComponentsProvider {
    fun createForEdition(editionId: EditionId): DataBindingComponent
    fun createForArticle(articleId: ArticleId): DataBindingComponent
}
