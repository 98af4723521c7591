/*
 * Gives the fixed "updated" label string for the {updated_label} placeholder and ignores the
 * article it receives.
 */
package fi.hs.android.article.delegate

import android.content.Context
import fi.hs.android.article.R
import fi.hs.android.common.api.model.Article

object UpdatedLabelMapping : (Article, Context) -> String {
    override fun invoke(article: Article, context: Context): String {
        return context.getString(R.string.generic_updated_label)
    }
}
