/*
 * Builds and binds an article's comments block. data() produces a Data whose comments come from
 * the database only while the remote config enables them, and emits null otherwise. onBindData
 * attaches that Data to the layout and wires the button; a click sends an analytics event and
 * opens CommentsActivity with the comments widget URL. ArticleCommentsData builds the comment
 * texts, article data and visibility by delegation, all from the same comments observable.
 */
package fi.hs.android.article.delegate

import android.content.Context
import androidx.databinding.ObservableField
import com.fenravo.android.extensions.context
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.comments.CommentsActivity
import fi.hs.android.article.databinding.ArticleCommentsBinding
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Comments
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.network.addParam
import fi.hs.android.common.api.network.pageParams
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Visibility
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable

class ArticleCommentsDelegate(
    private val analytics: Analytics,
    private val db: Database,
    remoteConfigComponent: Observable<out RemoteConfig>,
    private val settings: Settings,
    private val urlUtils: UrlUtils,
    wrapper: Wrapper
) : ArticleDelegate<ArticleCommentsDelegate.Data, ArticleCommentsBinding>(
    ArticleCommentsBinding::inflate, wrapper
) {
    /**
     * The cast drops the out projection so that flatMap can be called; generic types are erased,
     * so the cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val remoteConfigComponent: Observable<RemoteConfig> =
        remoteConfigComponent as Observable<RemoteConfig>

    fun data(article: Article): Data {
        // Comments are only loaded when enabled in the remote config
        val commentsObservable = remoteConfigComponent.flatMap { rc ->
            if (rc.commentsEnabled) {
                // flatMap switches to a new source each time the config emits, so turning comments
                // off later replaces the database stream with null.
                db.getComments(article.id).observable()
            } else {
                immutableObservable(null)
            }
        }

        return ArticleCommentsData(this, commentsObservable, article)
    }

    /**
     * ArticleCommentsData uses this through delegation, so every piece of comment text reads the
     * same observable as the visibility.
     */
    fun commentsData(commentsObservable: Observable<out Comments?>): CommentsData {
        return CommentsDataImpl(commentsObservable)
    }

    override fun onBindData(binding: ArticleCommentsBinding, data: Data) {
        binding.data = data

        // data.comments is read when the click happens, not when the view is bound; while it is
        // null a click does nothing.
        binding.button.setOnClickListener {
            data.comments?.let { comments ->
                handleClick(binding, comments)
            }
        }
    }

    /**
     * With zero comments the click is logged as "write comment" and the page opens with
     * commentFormOpen=true; any other count, for example 5, is logged as "show all" without that
     * parameter.
     */
    private fun handleClick(binding: ArticleCommentsBinding, comments: Comments) {
        var params = pageParams()
        if (comments.totalComments == 0) {
            sendCommentsClickEvent("write comment")
            params = params.addParam("commentFormOpen" to "true")
        } else {
            sendCommentsClickEvent("show all")
        }

        val url = urlUtils.getUrl(comments.widgetUrl, params)
        // Cookie consent is added after the page parameters have gone into the widget URL, so the
        // URL that opens carries both.
        startWebViewActivity(urlUtils.addCookieConsent(url), binding.context)
    }

    private fun startWebViewActivity(url: FinalUrl, context: Context) {
        context.startActivity(CommentsActivity.createIntent(context, settings, url.value))
    }

    private fun sendCommentsClickEvent(label: String) {
        analytics.sendEvent("comments", "click", label)
    }

    /**
     * Data combines the comment texts, the article accessors and visibility into the single
     * binding type the delegate expects.
     */
    interface Data : CommentsData, ArticleDelegate.ArticleData, Visibility

    interface CommentsData {
        val comments: Comments?

        fun buttonText(context: Context): ObservableField<String?>
        fun subtitle(context: Context): ObservableField<String>
        fun title(context: Context): ObservableField<String>
    }
}

/**
 * The block is visible only when the comments are non-null and isVisible is true, so while
 * comments are disabled or not yet loaded it stays hidden.
 */
private class ArticleCommentsData(
    delegate: ArticleCommentsDelegate, observable: Observable<out Comments?>, article: Article
) : ArticleCommentsDelegate.Data, ArticleCommentsDelegate.CommentsData by delegate.commentsData(
    observable
), ArticleDelegate.ArticleData by ArticleDelegate.Companion.articleData(article),
    Visibility by Visibility.create(observable.map { it?.isVisible == true })
