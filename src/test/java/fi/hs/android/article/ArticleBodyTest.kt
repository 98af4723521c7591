/*
 * Loads article 2001 through StandInArticles, builds an ArticleBodyContentParser around the root
 * scope of a fresh Koin application, and checks the class names of the parts it returns, in order.
 * Each collaborator the parser should not touch comes from unused(), so any call into one fails
 * the test with that method's name.
 */
package fi.hs.android.article

import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.article.segments.ArticleBodyContentParser
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.SegmentProvider
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner

/** Job 15: an article from the stand-in's /boa article endpoint, its body parsed into the parts the article page shows. */
@RunWith(RobolectricTestRunner::class)
class ArticleBodyTest {
    private val articles = StandInArticles()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyKindOfBodyPartBecomesItsPartInBodyOrder() {
        // await blocks for up to ten seconds for a Success and throws AssertionError otherwise, so
        // a failed load fails here and not inside the parser.
        val article = articles.database().getArticle("2001").let { articles.await(it) }
        val provider = ArticleDelegateProvider(koinApplication().koin.scopeRegistry.rootScope)
        val componentProvider = unused<ComponentProvider>()
        val parser = ArticleBodyContentParser(provider, unused<Safe>(), unused<SegmentProvider>(), unused<UrlUtils>(),
            CrumbHandler(componentProvider, immutableObservable(unused<RemoteConfig>())))

        val parts = parser.getArticleBodyParts(article, ArticleReloadTrigger(), wrapper = wrapper, idCounter = AtomicInteger())
        // Class names are compared, not instances, so the list fixes both the kinds and their
        // order.
        assertEquals(listOf("Paragraph", "SectionTitle10", "Paragraph", "Picture", "Spacer", "FactBoxHeader", "FactBoxLabel",
            "SectionTitle10", "Paragraph", "FactBoxFooter", "Unordered", "Citation", "Blockquote"), parts.map { it.javaClass.simpleName })
    }

    /**
     * Property initializers run when the class is constructed, before the test method, so wrapper
     * is set even though it is declared after its use.
     */
    private val wrapper = Wrapper(null, fi.hs.android.article.databinding.ArticleWrapperLevel0Binding::inflate)

    /**
     * Every method of the proxy throws, including toString, hashCode and equals. T must be an
     * interface, or newProxyInstance rejects it.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("not used here: ${method.name}")
    } as T
}
