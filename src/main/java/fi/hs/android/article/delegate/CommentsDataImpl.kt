package fi.hs.android.article.delegate

import android.content.Context
import androidx.databinding.ObservableField
import fi.hs.android.article.R
import fi.hs.android.common.api.model.Comments
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.observableField

/**
 * The comment section's texts follow the article's comments: the subtitle tells how many there are
 * or that commenting is closed, and the button writes the first comment or shows
 * them all, and is hidden when there is nothing to open.
 */
class CommentsDataImpl(
    private val commentsObservable: Observable<out Comments?>
) : ArticleCommentsDelegate.CommentsData {

    override val comments: Comments? get() = commentsObservable.value

    override fun title(context: Context): ObservableField<String> =
        commentsObservable.map { context.getString(R.string.article_comments_title) }.observableField()

    override fun subtitle(context: Context): ObservableField<String> =
        commentsObservable.map(
            CommentsTextLambda(
                ifNoCommenting = { it.getString(R.string.article_comments_closed) },
                ifNoComments = { it.getString(R.string.article_comments_none) },
                ifMultipleComments = { ctx, comments ->
                    ctx.resources.getQuantityString(R.plurals.article_comments_count, comments.totalComments, comments.totalComments)
                },
                context = context
            )
        ).observableField()

    override fun buttonText(context: Context): ObservableField<String?> =
        commentsObservable.map { comments ->
            when {
                comments == null || !comments.isVisible -> null
                comments.hasEnded && comments.totalComments == 0 -> null
                comments.totalComments == 0 -> context.getString(R.string.article_comments_write)
                else -> context.getString(R.string.article_comments_show_all)
            }
        }.observableField()
}
