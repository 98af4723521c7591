/*
 * Drives the reading activity over the fixture's three-page issue. The intent from
 * IssueFixture.readingIntent is launched with Robolectric, and the test then swipes the
 * SpreadPager, taps a thumbnail in the grid and taps an entry in the contents list, checking
 * PagesFragment's current page after each step. A Proxy implements AnalyticsListener and records
 * only onNavigatedToPage and onOpenedTOC in navigations, which the last assertion compares as a
 * whole. The main looper is idled after each interaction so posted UI work runs before the next
 * check, and tearDown closes the fixture.
 */
package fi.selbenix.maggio.reader

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.ListView
import fi.selbenix.common.awaitMain
import fi.selbenix.maggio.R
import fi.selbenix.maggio.reader.fragments.PagesFragment
import fi.selbenix.maggio.reader.view.SpreadPager
import fi.selbenix.maggio.reader.view.SpreadView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IssueReadingActivityTest {
    /**
     * Created per test instance; its init configures the reader, so tearDown must close it.
     */
    private val fixture = IssueFixture()
    /** Issue page numbers of onNavigatedToPage with the gesture, and "toc" for onOpenedTOC. */
    private val navigations = mutableListOf<String>()

    @After
    fun tearDown() = fixture.close()

    @Test
    fun readerShowsPagesSwipesAndJumpsFromThumbnailsAndContents() {
        // A dynamic proxy answers every AnalyticsListener call with null and records only the two
        // navigation methods, keeping the call's arguments at positions 2 and 9.
        val listener = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsListener::class.java)) { _, method, args ->
            if (method.name == "onNavigatedToPage") navigations += "${args[2]} ${args[9]}"
            if (method.name == "onOpenedTOC") navigations += "toc"
            null
        } as AnalyticsListener
        // setup() takes the activity through create, start and resume before the test looks at it.
        val activity = Robolectric.buildActivity(IssueReadingActivity::class.java, fixture.readingIntent(listener)).setup().get()
        idle()
        val pages = activity.supportFragmentManager.findFragmentByTag("fragment_pages") as PagesFragment
        val pager = activity.findViewById<SpreadPager>(R.id.maggioReaderSpreadsPager)

        // The first page is shown with its image.
        assertEquals(0, pages.currentPage.indexInIssue)
        // The single existing spread view at index 0 holds one page view, since the XML turns
        // spread layout off.
        val firstPage = (pager.existingViews.single { (it as SpreadView).spread.indexInIssue == 0 } as SpreadView).pageViews.single()
        // The page image loads asynchronously, so the test waits for the drawable.
        awaitMain { firstPage.drawable != null }

        // A swipe to the left turns to the next page.
        swipe(pager, pager.width * 0.8f, pager.width * 0.2f)
        // The swipe went from 80% to 20% of the pager's width, right to left, and lands on index
        // 1.
        assertEquals(1, pages.currentPage.indexInIssue)

        // Thumbnail grid: tapping the third page shows it.
        activity.findViewById<View>(R.id.show_thumbnail_grid_button).performClick()
        idle()
        // The grid opened by the button click above.
        val grid = activity.findViewById<GridView>(R.id.thumbnail_grid_view)
        // One thumbnail per page, three in all.
        assertEquals(3, grid.adapter.count)
        // getView builds the third cell, and its page view is then clicked.
        val thumbnail = grid.adapter.getView(2, null, grid) as SpreadView
        thumbnail.pageViews.single().performClick()
        idle()
        assertEquals(2, pages.currentPage.indexInIssue)

        // Contents: the second article starts on the second page.
        activity.findViewById<View>(R.id.show_thumbnail_grid_button).performClick()
        idle()
        activity.findViewById<View>(R.id.thumbnail_grid_toc_button).performClick()
        idle()
        val toc = activity.findViewById<ListView>(R.id.maggioReaderIssueTocListView)
        // Two contents entries, since both articles have showInTOC set to true.
        assertEquals(2, toc.adapter.count)
        // Tapping the second entry, Urheilu, goes to that article's first page, index 1.
        toc.performItemClick(toc.adapter.getView(1, null, toc), 1, 1)
        idle()
        assertEquals(1, pages.currentPage.indexInIssue)

        // The opening page is logged with a null gesture, and each later entry matches one step
        // above in order.
        assertEquals(listOf("0 null", "1 leftswipe", "2 tap", "toc", "1 tap"), navigations)
    }

    /**
     * Builds a drag: a down at fromX, five moves 10 ms apart toward toX, and an up at 60 ms, all
     * at half the view's height. The main looper then moves a second ahead so the page change can
     * settle.
     */
    private fun swipe(view: View, fromX: Float, toX: Float) {
        val y = view.height / 2f
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (step in 1..5) {
            // At step 5 the x reaches toX exactly.
            val x = fromX + (toX - fromX) * step / 5
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, toX, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
