/*
 * Holds the article shown by a recycler view segment and turns it into article parts. setArticle
 * stores the article and toolbar flag in articleDataObservable, and the public observable combines
 * that with the user's hard paywall state into Data. The update block then creates a fresh ad
 * provider from the current activity and passes everything to articleDelegateHelper.processParts.
 * The fragment property supplies both the file chooser target and the isActive state, while the ad
 * provider is loaded on attach and destroyed on detach or before the next update.
 */
package fi.hs.android.article

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import androidx.recyclerview.widget.RecyclerView

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

import org.koin.android.ext.android.getKoin

class ArticleContentSegment(
    remoteConfigComponent: Observable<RemoteConfig>,
    articleDelegateHelper: ArticleDelegateHelper,
    userEntitlements: UserEntitlements,
    isInMagazine: Boolean,
    pageId: String?
) : Segment<ArticleContentSegment.Data?>() {

    private val articleDataObservable: MutableObservable<ArticleData?> = mutableObservable(null)
    var articleData by articleDataObservable

    override val observable = articleDataObservable.flatMapNullable {
        // When no article data is set, the lambda returns null here, so update receives null and
        // processes no parts.
        val (article, useToolbarFiller) = it ?: return@flatMapNullable null
        userEntitlements.shouldShowHardPaywallObservable(article)
            .map { shouldShowHardPaywall -> Data(article, useToolbarFiller, shouldShowHardPaywall) }
    }
    val config by remoteConfigComponent

    private var adProvider: AdProvider? = null

    private val fileChooserListener = object : EmbedWebView.FileChooserListener {
        override fun onShowFileChooser(
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ) {
            // The fragment is read at call time, so requests go to whichever fragment is current;
            // with no fragment set the call does nothing.
            fragment?.onShowFileChooser(filePathCallback, fileChooserParams)
        }
    }

    private val fragmentObservable: MutableObservable<AbstractArticleViewFragment?> =
        mutableObservable(null)
    var fragment by fragmentObservable

    /**
     * Follows the current fragment's own active state and reads false while no fragment is set.
     */
    private val isActive = fragmentObservable.flatMap { it?.isActive ?: mutableObservable(false) }

    // Passed to the article parts so that they can be reloaded through [triggerReload].
    private val reloadTrigger = ArticleReloadTrigger()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Loads the provider made by the last update; after a detach it is null, so nothing loads
        // until the next update creates one.
        adProvider?.load()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        adProvider?.destroy()
        // Cleared so a later attach does not call load on a destroyed provider.
        adProvider = null
    }

    /**
     * Every update destroys the previous provider before creating a new one sized by
     * getArticleAdMargin and getArticleAdWidth; the activity and provider are copied into locals
     * so the null check can smart cast them, and parts are processed only when data, activity and
     * provider are all present.
     */
    override val update: (Segment.SegmentTransaction.(data: Data?) -> Unit) = {
        adProvider?.destroy()
        adProvider = activity?.let { activity ->
            activity.getKoin().get<AdFactoryProvider>()
                .createAdProvider(
                    margin = activity.getArticleAdMargin(),
                    width = activity.getArticleAdWidth()
                )
        }
        val activity = activity
        val adProvider = adProvider
        if (it != null && activity != null && adProvider != null) {
            val (
                article,
                useToolbarFiller,
                shouldShowHardPaywall
            ) = it
            // Passing this transaction lets the helper add the article's parts into this segment.
            articleDelegateHelper.processParts(
                adProvider = adProvider,
                applicationContext = activity.applicationContext,
                transaction = this,
                fileChooserListener = fileChooserListener,
                remoteConfig = config,
                article = article,
                isEdition = isInMagazine,
                isActive = isActive,
                pageId = pageId,
                useToolbarFiller = useToolbarFiller,
                reloadTrigger = reloadTrigger,
                shouldShowHardPaywall = shouldShowHardPaywall,
            )
        }
    }

    fun triggerReload() = reloadTrigger.trigger()

    fun setArticle(article: Article, useToolbarFiller: Boolean) {
        // Replacing the value re-emits through observable, which in turn drives update.
        articleData = ArticleData(article, useToolbarFiller)
    }

    data class ArticleData(
        val article: Article,
        val useToolbarFiller: Boolean
    )

    /**
     * Extends ArticleData with the paywall flag resolved for the user.
     */
    data class Data(
        val article: Article,
        val useToolbarFiller: Boolean,
        val shouldShowHardPaywall: Boolean
    )

}
