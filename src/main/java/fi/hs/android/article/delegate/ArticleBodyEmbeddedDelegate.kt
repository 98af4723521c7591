/*
 * Binds an embedded iframe part of an article, showing either a web view or a consent prompt. Each
 * Data builds one ArticleWebView, keeps it, and moves it into whichever binding currently shows
 * that Data. The delegate records each bound item by iframe src, holding the binding weakly, and
 * re-renders the live ones that need consent whenever consent changes. A bind records the item,
 * resets the layout and then renders it; recycling drops the record and resets.
 */
package fi.hs.android.article.delegate

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenravo.android.extensions.activity
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.findAnyChildOfType
import com.fenravo.android.extensions.getString
import com.fenravo.android.extensions.getText
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.removeFromParent
import com.fenravo.android.extensions.tag
import com.fenravo.android.extensions.visible
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.ArticleReloadTrigger
import fi.hs.android.article.R
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyEmbeddedBinding
import fi.hs.android.article.ui.ArticleWebView
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.onChangeOnMain
import java.lang.ref.WeakReference

class ArticleBodyEmbeddedDelegate(
        private val componentProvider: ComponentProvider,
        private val consentObservable: Observable<Boolean>,
        wrapper: Wrapper)
    : ArticleDelegate<ArticleBodyEmbeddedDelegate.Data, ArticleBodyEmbeddedBinding>(ArticleBodyEmbeddedBinding::inflate, wrapper) {

    class Data(
        private val urlUtils: UrlUtils,
        private val fileChooserListener: EmbedWebView.FileChooserListener,
        val iframe: ArticleBodyPart.IFrame,
        reloadTrigger: ArticleReloadTrigger) : HashCode {

        private var webView: ArticleWebView? = null

        /**
         * The view is created on the first call only; later calls just point the kept view's
         * baseContext at the given context, so hasConsent and the URL choice take effect on the
         * first call alone.
         */
        fun webView(context: Context, componentProvider: ComponentProvider, hasConsent: Boolean): ArticleWebView {
            webView?.also { it.baseContext = context } ?: run {
                val newWebView = ArticleWebView(context, componentProvider)
                newWebView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                newWebView.webViewClient = EmbedWebView.EmbedWebViewClient(newWebView, componentProvider)
                newWebView.setBackgroundColor(Color.TRANSPARENT)
                newWebView.setAspectRatio(iframe.ratio)

                // With consent the full src loads, otherwise noConsentSrc; a null or blank choice
                // leaves the view created but empty.
                val embeddedSrc = if (hasConsent) iframe.src else iframe.noConsentSrc
                if (!embeddedSrc.isNullOrBlank()) {
                    newWebView.loadUrl(urlUtils.addCookieConsent(embeddedSrc))
                }

                newWebView.setFileChooserListener(fileChooserListener)
                this.webView = newWebView
            }
            // Non-null here: either the kept view or the one just assigned.
            return webView!!
        }

        /**
         * Kept in a field so the registration result stays referenced as long as this Data; the
         * reload does nothing until a web view exists.
         */
        @Suppress("unused")
        @Keep
        private val triggerListener = reloadTrigger.register { webView?.reload() }

        /** Delegate [HashCode] implementation. */
        private val hashCodeDelegate: HashCode = hashCodeOf(iframe)
        /**
         * Hash depends only on iframe, so two Data for equal iframes hash the same.
         */
        override fun hashCode() = hashCodeDelegate.hashCode()
    }

    /**
     * The binding is weak so the map does not keep recycled bindings reachable; get() returns null
     * once collected.
     */
    private data class EmbedInfoForTag(
        val data: Data,
        val binding: WeakReference<ArticleBodyEmbeddedBinding>
    )

    /**
     * Keyed by iframe src; a later bind with the same src replaces the earlier entry.
     */
    private val tagToEmbedInfoMap = mutableMapOf<String, EmbedInfoForTag>()

    /**
     * Runs on the main thread; entries without requiresConsent true, or whose binding is gone, are
     * skipped.
     */
    private val consentSubscription = consentObservable.onChangeOnMain { consentExists ->
        tagToEmbedInfoMap
            .forEach { (_, embedInfoForTag) ->
                if (embedInfoForTag.data.iframe.requiresConsent == true) {
                    embedInfoForTag.binding.get()?.let { binding ->
                        renderContent(binding, embedInfoForTag.data, consentExists)
                    }
                }
            }
    }

    /**
     * reset must run before renderContent so any earlier web view is detached before this item's
     * is added.
     */
    override fun onBindData(binding: ArticleBodyEmbeddedBinding, data: Data) {
        addMapping(binding, data)
        reset(binding)
        renderContent(binding, data, consentObservable.value)
    }

    private fun reset(binding: ArticleBodyEmbeddedBinding) {
        binding.bodyEmbeddedConsent.root.gone()
        binding.bodyFrameLayout.gone()

        // The detached view drops its error view and takes the application context as base, so the
        // view kept in Data does not hold this binding's context off screen; webView() sets it
        // back on the next show.
        val webView = binding.bodyFrameLayout.findAnyChildOfType<ArticleWebView>()
        webView?.setErrorView(null)
        webView?.let { binding.bodyFrameLayout.removeView(it) }
        webView?.baseContext = webView.context.applicationContext
    }

    override fun onViewRecycled(binding: ArticleBodyEmbeddedBinding) {
        removeMapping(binding)
        reset(binding)
        super.onViewRecycled(binding)
    }

    private fun addMapping(binding: ArticleBodyEmbeddedBinding, data: Data) {
        val mapKey = data.iframe.src
        tagToEmbedInfoMap[mapKey] = EmbedInfoForTag(data, WeakReference(binding))
        binding.tag = mapKey
    }

    private fun removeMapping(binding: ArticleBodyEmbeddedBinding) {
        (binding.tag as? String)?.also {
            tagToEmbedInfoMap.remove(it)
        }
    }

    private fun showWebView(binding: ArticleBodyEmbeddedBinding, data: Data, consentExists: Boolean = true) {
        binding.bodyEmbeddedConsent.root.gone()

        val wv = data.webView(binding.context, componentProvider, consentExists)
        // The kept view may still sit in another binding's frame, and addView needs it detached.
        wv.removeFromParent()
        wv.setErrorView(binding.bodyEmbeddedError.root)
        binding.bodyFrameLayout.addView(wv)
        binding.bodyFrameLayout.visible()
        wv.requestLayout()
    }

    private fun showConsentView(binding: ArticleBodyEmbeddedBinding, data: Data) {
        binding.bodyFrameLayout.gone()
        binding.bodyEmbeddedConsent.setClickListener {
            it.activity?.let { activity ->
                activity.startActivity(componentProvider.createFloatingEditConsentActivityIntent(activity))
            }
        }

        // Includes iframeTypeName when present, otherwise the generic empty title.
        binding.bodyEmbeddedConsent.embeddedConsentTitle.text = data.iframe.iframeTypeName?.let {
            String.format(binding.getString(R.string.article_body_embedded_consent_title), it)
        } ?: binding.getString(R.string.article_body_embedded_consent_empty_title)
        binding.bodyEmbeddedConsent.embeddedConsentText.text = binding.getText(R.string.article_body_embedded_consent_text)
        binding.bodyEmbeddedConsent.root.visible()
    }

    /**
     * Live articles always get the web view and pass the real consent value so src or noConsentSrc
     * is picked; other embeds get it with src when requiresConsent is null or false or consent
     * exists. Example: requiresConsent true with no consent shows the prompt; when consent turns
     * true the subscription calls this again and src is loaded.
     */
    private fun renderContent(binding: ArticleBodyEmbeddedBinding, data: Data, consentExists: Boolean) {
        when {
            data.iframe.isLiveArticle -> showWebView(binding, data, consentExists)
            data.iframe.requiresConsent == null -> showWebView(binding, data)
            data.iframe.requiresConsent == false -> showWebView(binding, data)
            consentExists -> showWebView(binding, data)
            else -> showConsentView(binding, data)
        }
    }
}
