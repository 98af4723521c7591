/*
 * Renders one paragraph through ArticleBodyParagraphDelegate with Koin serving the app's Settings.
 * It then measures the text size that the paragraph's ExtendedTextAppearanceSpan objects apply to
 * a fresh TextPaint. Changing textSizeFactorObservable between renders must scale that size by the
 * same factor. A second test sets the paragraph's text and then clears it.
 */
package fi.hs.android.article

import android.text.Spanned
import android.text.TextPaint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.fenravo.android.function.Reader
import fi.hs.android.article.databinding.ArticleBodyParagraphBinding
import fi.hs.android.article.databinding.ArticleWrapperLevel0Binding
import fi.hs.android.article.delegate.ArticleBodyParagraphDelegate
import fi.hs.android.article.delegate.ArticleParagraphDelegate
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.common.ui.spans.ExtendedTextAppearanceSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 18's text size: a body paragraph rendered again after the app's text size setting changes is drawn at the new size. */
@RunWith(RobolectricTestRunner::class)
class ArticleTextSizeTest {
    private val articles = StandInArticles()
    /**
     * The same Settings object is registered in Koin and changed by the test, so a change here is
     * seen by anything that resolves Settings from Koin.
     */
    private val settings = settings(articles.context)

    /**
     * Each test starts its own Koin context, and startKoin throws while another one is running, so
     * every test stops it here.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aParagraphRenderedAgainFollowsTheTextSizeSetting() {
        startKoin { modules(module { single<Settings> { settings } }) }
        val article = articles.await(articles.database().getArticle("2001"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val delegate = ArticleBodyParagraphDelegate(Wrapper(null, ArticleWrapperLevel0Binding::inflate))
        val binding = ArticleBodyParagraphBinding.inflate(LayoutInflater.from(activity), null, false, null)

        // Binds the same binding on every call, so the result reflects the factor at bind time.
        // All spans are applied in turn to one TextPaint, and the size left at the end is
        // returned.
        fun render(): Float {
            delegate.onBindData(binding, ArticleParagraphDelegate.Data(article, Reader { "Kaupunki kasvaa nopeammin kuin ennustettiin." }))
            val text = binding.paragraph.text as Spanned
            return TextPaint().also { paint ->
                text.getSpans(0, text.length, ExtendedTextAppearanceSpan::class.java).forEach { it.updateMeasureState(paint) }
            }.textSize
        }

        settings.textSizeFactorObservable.value = 1.0f
        val normal = render()
        assertTrue(normal > 0f)
        settings.textSizeFactorObservable.value = 1.3f
        // Worked example: if normal is 16f, a factor of 1.3f must give 20.8f, within 0.01f.
        assertEquals(normal * 1.3f, render(), 0.01f)
        settings.textSizeFactorObservable.value = 0.8f
        // With the same 16f, a factor of 0.8f must give 12.8f.
        assertEquals(normal * 0.8f, render(), 0.01f)
    }

    @Test
    fun aParagraphGivenNoTextShowsNothing() {
        startKoin { modules(module { single<Settings> { settings } }) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = ArticleBodyParagraphBinding.inflate(LayoutInflater.from(activity), null, false, null)

        binding.paragraph.text = "Kaupunki kasvaa."
        // A TextView stores null text as empty text, so toString() gives an empty string and not
        // "null".
        binding.paragraph.text = null
        assertEquals("", binding.paragraph.text.toString())
    }
}
