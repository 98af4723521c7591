/*
 * Turns nullable comments into display text by choosing a no-commenting, no-comments or
 * comment-count variant.
 */
package fi.hs.android.article.delegate

import android.content.Context
import fi.hs.android.common.api.model.Comments

// Picks the text variant matching the state of the comments
class CommentsTextLambda(
    private val ifNoCommenting: (Context) -> String,
    private val ifNoComments: (Context) -> String,
    private val ifMultipleComments: (context: Context, comments: Comments) -> String,
    private val context: Context
) : (Comments?) -> String {
    override fun invoke(comments: Comments?): String {
        when {
            comments == null -> return ifNoCommenting(context)
            comments.isVisible.not() -> return ifNoCommenting(context)
            // This has to come before the plain zero check, because a closed discussion with no
            // comments reads as no commenting rather than as an invitation to comment.
            comments.hasEnded && comments.totalComments == 0 -> return ifNoCommenting(context)
            comments.totalComments == 0 -> return ifNoComments(context)
        }
        return MultipleCommentsTextLambda(ifMultipleComments, comments)(context)
    }
}
