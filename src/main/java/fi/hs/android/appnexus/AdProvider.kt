/*
 * Builds an AdProvider that decides whether an article may carry ads and holds at most one
 * AppNexusProvider at a time. getProvider creates or reuses that provider and applies the given ad
 * metadata as custom keys. load and destroy act only if a provider exists, and destroy clears it
 * so the next getProvider creates a new one.
 */
package fi.hs.android.appnexus

import androidx.appcompat.app.AppCompatActivity

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.AppNexusProvider

import info.ljungqvist.yaol.Observable

import org.koin.android.ext.android.getKoin

fun adProvider(articleAdLayoutFilters: Set<Article.LayoutModel>, articleAdPaidTypeFilters: Set<String>, margin: Int, width: Int, remoteConfig: Observable<out RemoteConfig>) = object : AdProvider {
    var provider: AppNexusProvider? = null
    override val margin: Int = margin
    override val width: Int = width

    // Ads are allowed only if the metadata does not disable them and neither the layout model nor
    // the paid type is in its filter set.
    override fun canArticleHaveAdverts(article: Article) =
        !article.adMetadata.disableAds &&
            !articleAdLayoutFilters.contains(article.layoutModel) &&
            !articleAdPaidTypeFilters.contains(article.paidType)

    override fun canArticleHaveAdverts(article: Article, remoteConfig: RemoteConfig) =
        article.blockAdsForLeikiKeywords(remoteConfig).not() && canArticleHaveAdverts(article)

    override fun getProvider(activity: AppCompatActivity, adMetadata: AdMetadata?): AppNexusProvider {
        return getOrCreateAppNexusProvider(activity).apply {
            setCustomKeys(adMetadata)
        }
    }

    override fun load() {
        provider?.load()
    }

    override fun destroy() {
        provider?.destroy()
        provider = null
    }

    // The activity is used only when nothing is cached, so later calls get the provider made for
    // the first activity until destroy.
    fun getOrCreateAppNexusProvider(activity: AppCompatActivity): AppNexusProvider {
        return if (provider != null) {
            provider!!
        } else {
            // The ad factory is resolved from Koin's root scope only when no provider exists yet
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activity.getKoin().get<AdFactoryProvider>() }
                .value.createAppNexusProvider(activity, this, remoteConfig)
                .also { provider = it }
        }
    }
}

/**
 * True when any Leiki kwCont keyword is among the forbidden keywords; missing Leiki data gives an
 * empty list and so false.
 */
fun Article.blockAdsForLeikiKeywords(config: RemoteConfig): Boolean {
    val kwCont = adMetadata.leiki?.kwCont.orEmpty()
    return kwCont.any { config.ads.forbiddenKeywords.contains(it) }
}
