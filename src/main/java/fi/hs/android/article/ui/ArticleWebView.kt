/*
 * Web view for article content that wraps its context in a MutableContextWrapper so the base
 * context can be swapped after creation through baseContext. At construction it registers a
 * JavaScript interface named AndroidWebInterface. Its podcast callback starts a podcast play
 * service and then the audio player activity, while both scroll callbacks do nothing.
 */
package fi.hs.android.article.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import com.fenravo.android.readWriteProperty
import fi.hs.android.article.WebInterface
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.EmbedWebView

@SuppressLint("ViewConstructor")
class ArticleWebView(
    context: Context,
    componentProvider: ComponentProvider
) : EmbedWebView(MutableContextWrapper(context), null, 0) {

    init {
        addJavascriptInterface(WebInterface(object : WebInterface.Listener {
            override fun onPodcast(title: String?, subtitle: String?, url: String?) {
                // Podcast calls without a url are ignored; a missing title or subtitle becomes an
                // empty string.
                url?.let {
                    context.run {
                        startService(
                            componentProvider.createAudioPodcastPlayIntent(
                                this,
                                url,
                                title ?: "",
                                subtitle ?: ""
                            )
                        )
                        startActivity(componentProvider.createAudioPlayerActivityIntent(this))
                    }
                }
            }

            override fun onIsConsumingBothScrollEvents() {
                // No-Op
            }

            override fun onIsNotConsumingScrollEvents() {
                // No-Op
            }
        }), "AndroidWebInterface")
    }

    /**
     * The cast holds because the constructor hands a MutableContextWrapper to the superclass;
     * reads and writes of baseContext go straight to that wrapper's base context.
     */
    private val contextWrapper = (this.context as MutableContextWrapper).let { wrapper ->
        readWriteProperty(
            { wrapper.baseContext },
            { wrapper.baseContext = it }
        )
    }

    var baseContext: Context by contextWrapper
}
