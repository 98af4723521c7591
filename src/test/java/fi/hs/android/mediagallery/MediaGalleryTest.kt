/*
 * Drives the whole SnapApplication through AppScreen, with a StandInServer answering its requests.
 * Each test opens an article by deep link or launch intent, clicks a picture's nearest clickable
 * ancestor, and uses screen.settle to wait for the gallery activity and its counter text. The
 * tests then check captions and the "n/total" counter as the gallery moves by its next button and
 * by setting the ViewPager page. They also check that an edition article with one picture shows
 * "1/1", and that destroying a gallery shuts down its caption executor, which they reach through
 * private fields. Each test calls freshWorkManager and firstUseDone before opening a screen, and
 * AppScreen.close runs after each one.
 */
package fi.hs.android.mediagallery

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import fi.fenravo.snap.app.AppScreen
import fi.fenravo.snap.app.SnapApplication
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.ui.RatioImageView
import fi.hs.android.edition.article.EditionArticleActivity
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInServer
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/** Job 19: a picture of an article opens the media gallery on that picture; its move button and a swipe page through the article's pictures. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SnapApplication::class, qualifiers = "w360dp-h2000dp-port-xhdpi")
class MediaGalleryTest {
    /**
     * Started as each test instance is built, before any screen opens.
     */
    private val server = StandInServer.start()

    @After
    fun close() = AppScreen.close()

    @Test
    fun anArticlesPictureOpensTheGalleryWhichPagesThroughThePictures() {
        AppScreen.freshWorkManager()
        val screen = AppScreen()
        screen.firstUseDone()
        // The lambda is the condition on the screen that open is given, here a text starting with
        // the caption's first word.
        screen.open(Intent(Intent.ACTION_VIEW, Uri.parse("uutiset://article/1008"))) { screen.texts().any { it.startsWith("Laiturilla") } }
        val caption = screen.top!!.window.decorView.first { it is TextView && it.text.startsWith("Laiturilla") }
        // parents() starts at the view itself, so the caption, or its nearest ancestor with a
        // click listener, receives the click.
        caption.parents().first { it.hasOnClickListeners() }.performClick()

        // The tapped picture is the second of three, so the gallery opens at "2/3".
        screen.settle { top is NormalArticleMediaGallery && "2/3" in texts() }
        val gallery = screen.top as NormalArticleMediaGallery
        // The assertion message is the screen's text list, shown when the check fails.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Laiturilla", "Kuva: Matti Lukija", "2/3")))

        screen.click("nextIcon")
        screen.settle { "3/3" in texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Illalla rannalla", "3/3")))
        // On the last picture the next icon is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, gallery.binding.nextIcon.visibility)

        // Setting currentItem moves the pager as a swipe would; index 0 is the first picture,
        // "1/3".
        gallery.viewPager.currentItem = 0
        screen.settle { "1/3" in texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Uimaranta aamulla", "Kuva: Liisa Lukija", "1/3")))
    }

    @Test
    fun anEditionArticlesPictureOpensTheEditionsGallery() {
        AppScreen.freshWorkManager()
        val screen = AppScreen()
        screen.firstUseDone()
        val intent = EditionArticleActivity.getActivityLaunchIntent(screen.app, GlobalContext.get().get(), EditionId("20240614"), "1001",
            ArticleSource.Builder.MAGAZINE.build())
        screen.open(intent) { "Raitiotie Kalasatamaan avataan syksyllä" in texts() }
        // The first RatioImageView that has a click listener on itself or on one of its ancestors.
        val picture = screen.top!!.window.decorView.first { it is RatioImageView && it.parents().any(View::hasOnClickListeners) }
        picture.parents().first { it.hasOnClickListeners() }.performClick()

        // One picture: the counter reads 1/1 (its row of move buttons is hidden)
        screen.settle { (top as? EditionArticleMediaGallery)?.binding?.count?.text?.toString() == "1/1" }
        assertEquals("1/1", (screen.top as EditionArticleMediaGallery).binding.count.text.toString())
    }

    @Test
    fun closingTheGalleryEndsItsCaptionTimer() {
        AppScreen.freshWorkManager()
        val screen = AppScreen()
        screen.firstUseDone()
        screen.open(Intent(Intent.ACTION_VIEW, Uri.parse("uutiset://article/1008"))) { screen.texts().any { it.startsWith("Laiturilla") } }
        val caption = screen.top!!.window.decorView.first { it is TextView && it.text.startsWith("Laiturilla") }
        caption.parents().first { it.hasOnClickListeners() }.performClick()
        screen.settle { top is NormalArticleMediaGallery && "2/3" in texts() }

        // The same gallery again, opened and closed: a tap hides the caption, the next shows it and starts its timer
        val gallery = Robolectric.buildActivity(NormalArticleMediaGallery::class.java, screen.started.last { it.component?.className == NormalArticleMediaGallery::class.java.name }).setup()
        // The first tap hides the caption; idling the main looper runs its pending work before the
        // second tap shows the caption again and starts the timer.
        gallery.get().onClickMediaFragment()
        shadowOf(Looper.getMainLooper()).idle()
        gallery.get().onClickMediaFragment()
        // Both the handler and its executor are private, so they are read by reflection.
        val handler = MediaGalleryActivity::class.java.getDeclaredField("captionHandler").apply { isAccessible = true }.get(gallery.get())
        val timer = MediaGalleryCaptionHandler::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(handler) as ExecutorService
        // Taken through pause, stop and destroy in lifecycle order; the timer is expected to end
        // with destroy.
        gallery.pause().stop().destroy()
        assertTrue(timer.awaitTermination(5, TimeUnit.SECONDS))
    }

    /**
     * The view itself, then each ancestor, stopping at the first parent that is not a View.
     */
    private fun View.parents() = generateSequence(this) { it.parent as? View }

    /**
     * Pre-order search that throws NoSuchElementException when nothing matches.
     */
    private fun View.first(matches: (View) -> Boolean): View = when {
        matches(this) -> this
        // Each child's search throws on no match, so runCatching turns that into null and the
        // search goes on to the next child; exceptions thrown by matches are swallowed the same
        // way.
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { runCatching { getChildAt(it).first(matches) }.getOrNull() }
        else -> null
    } ?: throw NoSuchElementException()
}
