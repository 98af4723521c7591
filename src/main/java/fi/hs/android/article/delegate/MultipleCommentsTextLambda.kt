/*
 * Fixes the comments value in advance so the multiple-comments text can later be produced from
 * just a context.
 */
package fi.hs.android.article.delegate

import android.content.Context
import fi.hs.android.common.api.model.Comments

class MultipleCommentsTextLambda(
    private val text: (Context, Comments) -> String,
    private val comments: Comments
) : (Context) -> String {
    override fun invoke(context: Context): String {
        return text(context, comments)
    }
}
