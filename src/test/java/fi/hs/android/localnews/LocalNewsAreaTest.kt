/*
 * Tests the local news box of the "alueuutiset" feed page under Robolectric, with StandInFeeds
 * serving data from a StandInServer. The page's default news segment is built lazily and laid out
 * through feeds.layOut. Teaser titles are then read from the segment's adapter by headers, while
 * the area Spinner, the area title and the more button are found by walking the RecyclerView's
 * views. Settings made for the activity hold localNewsAreaId, which the tests set or read to check
 * the kept area. The last test reads private fields by reflection to check that detaching the
 * segment shuts down the box's executor.
 */
package fi.hs.android.localnews

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.settings
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.StandInFeeds
import fi.hs.android.news.fake
import fi.hs.android.news.standInFeedPage
import fi.hs.android.news.standInSegmentProvider
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/** The local news box of a feed: the back-end's area at first, then the area chosen in the box, kept in Settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalNewsAreaTest {
    private val feeds = StandInFeeds(StandInServer.start())
    /**
     * setup() takes the plain Activity through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val settings = settings(activity)
    private val page = standInFeedPage("alueuutiset")
    /**
     * Lazy so that a test can set localNewsAreaId before the segment exists; the provider shares
     * the feeds' database and this settings object with the test.
     */
    private val segment by lazy {
        standInSegmentProvider(activity, feeds.database(), settings, immutableObservable(fake()))
            .createDefaultNewsSegment(mutableObservable(page), ArticleSource.Builder.fromNonImpression(page.id), fi.hs.android.news.R.dimen.front_width) {}
    }

    @Test
    fun choosingAnAreaKeepsItInSettingsAndShowsThatAreasNews() {
        // No area chosen yet: the back-end picks one
        val recycler = feeds.layOut(activity, segment) { headers(segment).isNotEmpty() }
        // Teasers of the back-end's own area, shown while no area is kept.
        assertEquals(listOf("Raitiotie Kalasatamaan avataan syksyllä", "Juhannuksen sää lupaa lämmintä etelään"), headers(segment))
        val areas = recycler.find(Spinner::class.java).single()
        // Position 0 is the prompt row, so the areas start at position 1.
        assertEquals(listOf("Valitse alue", "Helsinki", "Tampere", "Turku"), (0 until areas.count).map { areas.getItemAtPosition(it) })
        // The first TextView in layout order is the box's area title.
        assertEquals("Helsinki", recycler.find(TextView::class.java).first().text.toString())

        // Position 2 is "Tampere", which is kept as area id 2.
        areas.setSelection(2)
        // Loading the chosen area is asynchronous, so the test waits on the first header changing.
        feeds.await(recycler) { headers(segment).firstOrNull() == "Kahviloiden myynti kasvoi alkuvuonna" }
        assertEquals(2L, settings.localNewsAreaId)
        assertEquals(listOf("Kahviloiden myynti kasvoi alkuvuonna", "Kesäkonsertit palaavat puistoihin"), headers(segment))
        assertEquals("Tampere", recycler.find(TextView::class.java).first().text.toString())

        // The prompt row clears the choice: the back-end's area again
        recycler.find(Spinner::class.java).single().setSelection(0)
        // After the prompt row is chosen, localNewsAreaId is back to null and the first teaser is
        // the back-end area's again.
        feeds.await(recycler) { headers(segment).firstOrNull() == "Raitiotie Kalasatamaan avataan syksyllä" }
        assertNull(settings.localNewsAreaId)
        assertEquals("Raitiotie Kalasatamaan avataan syksyllä", headers(segment).first())
    }

    @Test
    fun theKeptAreaShowsThreeTeasersAndMoreOnTap() {
        // Set before the lazy segment is built, so the box starts from area 3, "Turku".
        settings.localNewsAreaId = 3
        val recycler = feeds.layOut(activity, segment) { headers(segment).isNotEmpty() }
        assertEquals("Turku", recycler.find(TextView::class.java).first().text.toString())
        // The box shows three teasers before the more button is tapped.
        assertEquals(listOf("Kesäkonsertit palaavat puistoihin", "Juhannuksen sää lupaa lämmintä etelään", "Kahviloiden myynti kasvoi alkuvuonna"), headers(segment))

        // The only Button in the box; after the tap five teasers show and the button is gone.
        recycler.find(Button::class.java).single().performClick()
        feeds.await(recycler) { headers(segment).size == 5 }
        assertEquals(5, headers(segment).size)
        assertEquals(emptyList<Button>(), recycler.find(Button::class.java))
    }

    @Test
    fun aDroppedLocalNewsBoxEndsItsWorkerThread() {
        feeds.layOut(activity, segment) { headers(segment).isNotEmpty() }
        // The box is nested inside the page's segment, so the tree is flattened first; single()
        // requires exactly one box.
        val box = segment.withSubSegments().filterIsInstance<LocalNewsSegment>().single()
        // Read by reflection from a private field, so renaming localNewsVisibleExecutor breaks
        // this test.
        val worker = LocalNewsSegment::class.java.getDeclaredField("localNewsVisibleExecutor").apply { isAccessible = true }.get(box) as ExecutorService

        // The page goes (its segments are detached and dropped): the box's worker thread ends
        segment.detach()
        // awaitTermination returns true only if the executor was shut down and its tasks ended
        // within 5 seconds.
        assertTrue(worker.awaitTermination(5, TimeUnit.SECONDS))
    }

    /**
     * Each segment comes before its sub-segments; the private subSegments list is read by
     * reflection.
     */
    private fun Segment<*>.withSubSegments(): List<Segment<*>> = listOf(this) +
        (Segment::class.java.getDeclaredField("subSegments").apply { isAccessible = true }.get(this) as List<*>).flatMap { (it as Segment.SubSegment).segment.withSubSegments() }

    /**
     * Rows that are not NewsSegment.Data or lack a main header are skipped, leaving the teaser
     * titles in adapter order.
     */
    private fun headers(segment: Segment<*>) = segment.adapter!!.let { adapter ->
        (0 until adapter.count).mapNotNull { (adapter.dataAt(it) as? NewsSegment.Data)?.laneItem?.mainHeader }
    }

    /**
     * Pre-order: the view itself if it matches, then each child's matches in turn, so first()
     * means topmost in layout order.
     */
    private fun <V : View> View.find(type: Class<V>): List<V> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).find(type) } } ?: emptyList())
}
