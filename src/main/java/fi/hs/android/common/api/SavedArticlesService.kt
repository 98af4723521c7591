package fi.hs.android.common.api

import androidx.databinding.ObservableField
import info.ljungqvist.yaol.android.observableField

/**
 * The user's saved articles, by article id.
 */
interface SavedArticlesService : UserStateService {
    /**
     * Follows the saved state of the article, for data binding.
     */
    fun isSaved(articleId: String): ObservableField<Boolean> = isSetObservable(articleId).observableField()
}
