/*
 * Shows a paywall web page inside an article list row. Each Data owns at most one SafeWebView and
 * its client, created lazily on the first bind and reused on later binds. Binding detaches that
 * view from any earlier parent and adds it to the row's frame. Recycling detaches it and points
 * its base context at the application context. A reload trigger blanks the page and reloads the
 * paywall, but only once a view exists.
 */
package fi.hs.android.article.delegate

import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.findAnyChildOfType
import com.fenravo.android.extensions.removeFromParent

import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.ArticleReloadTrigger
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticlePaywallBinding
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.Visibility
import fi.hs.android.safe.web.SafeWebView
import fi.hs.android.safe.web.SafeWebViewClient

import info.ljungqvist.yaol.selfReference

class PaywallIndicatorDelegate(
  private val analytics: Analytics,
  private val componentProvider: ComponentProvider,
  private val safeManager: SafeManager,
  private val safeUrlProvider: SafeUrlProvider,
  wrapper: Wrapper
) :
  ArticleDelegate<PaywallIndicatorDelegate.Data, ArticlePaywallBinding>(ArticlePaywallBinding::inflate, wrapper) {

  fun data(article: Article, reloadTrigger: ArticleReloadTrigger): Data {
    return Data(article, reloadTrigger)
  }

  override fun onBindData(binding: ArticlePaywallBinding, data: Data) {
    // Clear the frame first so a web view from a previously bound Data leaves this row before the
    // new one is added.
    reset(binding)

    val webView = data.webView(
      analytics,
      componentProvider,
      safeManager,
      safeUrlProvider,
      binding.context
    )
    // The cached view may still sit in another row's frame, and Android lets a view have only one
    // parent, so addView would throw without this.
    webView.removeFromParent()
    binding.frame.addView(webView)
    webView.requestLayout()
  }

  override fun onViewRecycled(binding: ArticlePaywallBinding) {
    reset(binding)
    super.onViewRecycled(binding)
  }

  private fun reset(binding: ArticlePaywallBinding) {
    binding.frame.findAnyChildOfType<SafeWebView>()?.let {
      reset(it)
    }
  }

  private fun reset(webView: SafeWebView) {
    // Remove from old parent (if any)
    webView.removeFromParent()

    // Reset base context
    val app = webView.context.applicationContext
    // While detached, the view refers only to the application context; the next webView call gives
    // it the row's context again.
    webView.baseContext = app
  }

  class Data(override val article: Article, reloadTrigger: ArticleReloadTrigger) :
    ArticleDelegate.ArticleData,
    Visibility by Visibility.create(true) {

    private var webViewAndClient: WebViewAndClient? = null

    /**
     * Kept in a field for the life of this Data; it does nothing until webView has created the
     * view and client.
     */
    @Keep
    private val triggerListener = reloadTrigger.register {
      webViewAndClient?.let { client ->
        logger.debug { "Trigger called" }
        // Blank the current page before the paywall is requested again.
        client.webView.loadUrl("about:blank")
        paywall(article)?.let { client.webViewClient.loadWebView(it) }
      }
    }

    /**
     * Gives null unless the paywall is shown, the id is non-empty and numeric, and paidType is
     * set; id "123" yields Paywall(paidType, 123), id "abc" yields null.
     */
    private fun paywall(article: Article): SafeViewType.Paywall? {
      return article
        .takeIf {
          it.showPaywall && !TextUtils.isEmpty(it.id)
        }
        ?.let {
          val paidType = it.paidType
          val id = it.id.toLongOrNull()
          when {
            paidType != null && id != null -> SafeViewType.Paywall(paidType, articleId = id)
            else -> null
          }
        }
    }

    /**
     * The hash depends only on the article, so two Data for the same article hash alike.
     */
    override fun hashCode(): Int {
      return article.hashCode()
    }

    /**
     * Locked on this Data so concurrent calls cannot create two views; later calls return the
     * cached view with its base context swapped.
     */
    fun webView(
      analytics: Analytics,
      componentProvider: ComponentProvider,
      safeManager: SafeManager,
      safeUrlProvider: SafeUrlProvider,
      context: Context
    ): SafeWebView = synchronized(this) {
      webViewAndClient?.webView?.also {
        it.baseContext = context
      } ?: SafeWebView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setup(analytics, article.id)
        val paywall = paywall(article)
        // selfReference lets the completion listener reach the client being built, through self,
        // and load the paywall again.
        val client = selfReference<SafeWebViewClient> {
          SafeWebViewClient(
            componentProvider,
            safeManager,
            safeUrlProvider,
            this@apply,
            fromPaywallIndicatorViewHolder = true,
            onCompletedListener = {
              paywall?.let { self.loadWebView(it) }
            }
          )
        }
        webViewClient = client
        // With no paywall, the view is set up and cached but nothing is loaded.
        paywall?.also { client.loadWebView(it) }
        webViewAndClient = WebViewAndClient(this, client)
      }
    }

    private data class WebViewAndClient(
      val webView: SafeWebView,
      val webViewClient: SafeWebViewClient
    )
  }
}
