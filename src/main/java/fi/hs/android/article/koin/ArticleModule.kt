/*
 * Registers the article feature's dependencies in a module and builds the object that turns an
 * article into links, tags and body segments. The parser, delegate provider, segment provider,
 * crumb handler, delegate helper and view tracker are singletons. ArticleContentSegment and
 * TotalHtmlWebViewCache are registered as view models. Parameterless get() calls resolve by each
 * constructor's parameter types, so changing those types changes which definitions are injected.
 */
package fi.hs.android.article.koin

import com.fenravo.android.koin.SnapModule
import com.fenravo.android.koin.snapModule
import fi.hs.android.article.ArticleContentSegment
import fi.hs.android.article.ArticleDelegateHelper
import fi.hs.android.article.ArticleReloadTrigger
import fi.hs.android.article.CrumbHandler
import fi.hs.android.article.TotalHtmlWebViewCache
import fi.hs.android.article.Wrapper
import fi.hs.android.article.articleViewTracker.ArticleViewTracker
import fi.hs.android.article.segments.ArticleBodyContentParser
import fi.hs.android.article.segments.BodySegmentData
import fi.hs.android.article.segments.LinksSegmentData
import fi.hs.android.article.segments.TagsSegmentData
import fi.hs.android.article.segments.createArticleBodySegment
import fi.hs.android.article.segments.createArticleLinksSegment
import fi.hs.android.article.segments.createArticleTagsSegment
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import java.util.concurrent.atomic.AtomicInteger
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * The returned anonymous object captures the parser, the delegate provider and the remote config
 * observable. Each of its methods combines these with its per-call arguments and forwards them to
 * a segment factory function.
 */
fun createArticleSegmentProvider(
    articleBodyContentParser: ArticleBodyContentParser,
    provider: ArticleDelegateProvider,
    remoteConfigComponent: Observable<RemoteConfig>,
): ArticleSegmentProvider {
    return object : ArticleSegmentProvider {
        override fun links(article: Article, pageId: String?, wrapper: Wrapper): Segment<LinksSegmentData> {
            return createArticleLinksSegment(provider, article, pageId, wrapper)
        }

        override fun tags(article: Article, wrapper: Wrapper): Segment<TagsSegmentData> {
            return createArticleTagsSegment(provider, article, wrapper)
        }

        /**
         * Arguments are passed by name, so their order here does not need to match the factory's
         * parameter order. The captured remoteConfigComponent is passed as remoteConfig.
         */
        override fun body(
            adProvider: AdProvider,
            article: Article,
            articleOrigin: RemoteConfig.Ads.ArticleOrigin,
            fileChooserListener: EmbedWebView.FileChooserListener,
            idCounter: AtomicInteger,
            isActive: Observable<Boolean>,
            reloadTrigger: ArticleReloadTrigger,
            wrapper: Wrapper
        ): Segment<BodySegmentData> = createArticleBodySegment(
            adProvider = adProvider,
            article = article,
            articleBodyContentParser = articleBodyContentParser,
            articleOrigin = articleOrigin,
            fileChooserListener = fileChooserListener,
            idCounter = idCounter,
            isActive = isActive,
            reloadTrigger = reloadTrigger,
            remoteConfig = remoteConfigComponent,
            wrapper = wrapper,
        )
    }
}

fun getArticleModule(): SnapModule = snapModule {

    single {
        // Five dependencies are resolved by the parser constructor's parameter types, and one
        // shared parser is reused by every segment provider call.
        ArticleBodyContentParser(get(), get(), get(), get(), get())
    }

    single {
        // The delegate provider gets the definition scope itself rather than dependencies that are
        // already resolved.
        ArticleDelegateProvider(this)
    }

    // The definition is typed as the interface, so get<ArticleSegmentProvider>() below resolves to
    // this object. The three gets fill the parser, the ArticleDelegateProvider and the
    // Observable<RemoteConfig> in that order.
    single<ArticleSegmentProvider> {
        createArticleSegmentProvider(
            get ( ),
            get ( ),
            get ( ),
        )
    }

    single {
        CrumbHandler(
            get ( ),
            get ( )
        )
    }

    single {
        // The explicit type arguments make each constructor argument come from the matching
        // registered definition.
        ArticleDelegateHelper(
            get<ArticleDelegateProvider> ( ),
            get<ArticleSegmentProvider> ( ),
            get<SegmentProvider>()
        )
    }

    single {
        ArticleViewTracker(get())
    }

    // The Boolean and the String are destructured in order from the parameters passed when the
    // view model is requested, so callers must supply both in that order.
    viewModel { (isInMagazine: Boolean, pageId: String) ->
        ArticleContentSegment(
            get ( ),
            get ( ),
            get ( ),
            isInMagazine = isInMagazine,
            pageId = pageId,
        )
    }

    viewModel {
        // Because this is a view model definition, the cache's lifetime follows its ViewModel
        // owner, not the app-wide singletons above.
        TotalHtmlWebViewCache(
            get ( )
        )
    }
}
