package fi.hs.android.article

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.article.segments.ArticleBodyContentParser
import fi.hs.android.article.segments.createArticleBodySegment
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.common.ui.EmbedWebView
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.dsl.koinApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Job 15: an article from the stand-in's /boa article endpoint, its body parsed into parts and shown as the article's rows. */
@RunWith(RobolectricTestRunner::class)
class ArticleBodyTest {
    private val articles = StandInArticles()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyKindOfBodyPartIsShownInBodyOrder() {
        val article = articles.database().getArticle("2001").let { articles.await(it) }
        val provider = ArticleDelegateProvider(koinApplication().koin.scopeRegistry.rootScope)
        val componentProvider = unused<ComponentProvider>()
        val parser = ArticleBodyContentParser(provider, unused<Safe>(), unused<SegmentProvider>(), unused<UrlUtils>(),
            CrumbHandler(componentProvider, immutableObservable(unused<RemoteConfig>())))

        val parts = parser.getArticleBodyParts(article, ArticleReloadTrigger(), wrapper = wrapper, idCounter = AtomicInteger())
        assertEquals(listOf("Paragraph", "SectionTitle10", "Paragraph", "Picture", "Spacer", "FactBoxHeader", "FactBoxLabel",
            "SectionTitle10", "Paragraph", "FactBoxFooter", "Unordered", "Citation", "Blockquote"), parts.map { it.javaClass.simpleName })

        // The rows of the body segment, as the article page's list shows them
        val noAds = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdProvider::class.java)) { _, method, _ ->
            if (method.name == "canArticleHaveAdverts") false else error("not used here: ${method.name}")
        } as AdProvider
        val segment = createArticleBodySegment(noAds, article, parser, RemoteConfig.Ads.ArticleOrigin.ONLINE, unused<EmbedWebView.FileChooserListener>(),
            AtomicInteger(), immutableObservable(true), ArticleReloadTrigger(), immutableObservable(unused<RemoteConfig>()), wrapper)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = segment.adapter(component)
        }
        activity.setContentView(list)
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        val texts = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it.isNotBlank() }
        assertEquals(listOf("Kaupunki kasvaa nopeammin kuin ennustettiin.", "Radan varteen", "Uusia koteja tulee kolmelle asemalle.", "Työmaa",
            "Tausta", "Luvut", "Asukkaita tulee 5 000.", "•  ", "Pasila", "•  ", "Malmi", "Kasvu on hyvä asia.", "Lainaus lausunnosta."), texts)
    }

    private val wrapper = Wrapper(null, fi.hs.android.article.databinding.ArticleWrapperLevel0Binding::inflate)

    private val component = object : DataBindingComponent {
        // Pictures are not loaded here
        override fun getPictureLoader(): PictureLoader =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PictureLoader::class.java)) { _, _, _ -> null } as PictureLoader
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("not used here: ${method.name}")
    } as T
}
