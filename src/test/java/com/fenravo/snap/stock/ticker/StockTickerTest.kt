/*
 * Runs the stock ticker lane under Robolectric against a StandInServer that serves the quotes. The
 * RemoteConfig is a dynamic proxy: it answers the stock markets widget with a markets link and
 * passes every other call on. Each test lays out a segment and advances the paused main looper in
 * small steps until the ticker's rows meet a condition. Rows are read as the texts of the visible
 * children, ordered by their left edge.
 */
package com.fenravo.snap.stock.ticker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.common.settings
import fi.hs.android.news.StandInFeeds
import fi.hs.android.news.fake
import fi.hs.android.news.standInFeedPage
import fi.hs.android.news.standInSegmentProvider
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer

/** The stock ticker lane: the quotes of its instruments from the back-end, scrolling, a tap opening the markets page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StockTickerTest {
    /**
     * JUnit makes one instance per test method, so the server, feeds, activity and provider are
     * all fresh for each test.
     */
    private val server = StandInServer.start()
    private val feeds = StandInFeeds(server)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val markets = object : RemoteConfig.Page.Link() {
        override val name = "Pörssi"
        override var description: String? = null
        override val id = "porssi"
        override val splitTestVariant: String? = null
        override val topBarWidgets = emptyList<RemoteConfig.Page.TopBarWidget>()
        override fun isFeature(featureType: RemoteConfig.Page.FeatureType) = false
        override fun isFeed(feedType: RemoteConfig.Page.FeedType) = false
        override val url = "https://porssi.example/kurssit"
    }
    /**
     * Only getStockMarketsWidget is overridden, and it returns the markets link; every other
     * method goes to base. args is null for methods that take no arguments, which is why orEmpty()
     * is used.
     */
    private val config = fake<RemoteConfig>().let { base ->
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, args ->
            if (method.name == "getStockMarketsWidget") object : RemoteConfig.StockMarketsWidget { override val page = markets }
            else method.invoke(base, *args.orEmpty())
        } as RemoteConfig
    }
    /**
     * The provider is given the proxied config, so the segments it builds take their markets link
     * from it.
     */
    private val provider = standInSegmentProvider(activity, feeds.database(), settings(activity), immutableObservable(config))

    // The ticker's smooth scroll never ends and asks for frame after frame: frames run only when the test moves the clock
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun tickerLaneShowsTheQuotesOfItsInstrumentsAndOpensTheMarketsPage() {
        val page = standInFeedPage("kotiseutu")
        val segment = provider.createDefaultNewsSegment(mutableObservable(page), ArticleSource.Builder.fromNonImpression(page.id), fi.hs.android.news.R.dimen.front_width) {}
        // Frames come at their pace while the quotes load
        val recycler = feeds.layOut(activity, segment) { frames(16); rows().size > 3 && rows().none { it[1] == "–" } }

        // Each instrument with its change today (below 0.005 counts as zero), repeating endlessly, and moving on
        assertEquals(listOf(listOf("OMX Helsinki 25", "+0.84 %"), listOf("OMX Helsinki", "+0.52 %"), listOf("OMX Helsinki Cap", "0,00 %")), rows().take(3))
        // The list holds three instruments, so the fourth row wraps round to the first.
        assertEquals(rows()[0], rows()[3])
        // The offset is taken before any further frames run. await then steps 100 ms at a time
        // until the offset grows, which shows the ticker scrolls without input.
        val offset = ticker()!!.computeHorizontalScrollOffset()
        feeds.await(recycler) { frames(100); ticker()!!.computeHorizontalScrollOffset() > offset }
        assertTrue(ticker()!!.computeHorizontalScrollOffset() > offset)

        (ticker()!!.parent as View).findViewById<View>(R.id.clicker)!!.performClick()
        // The click's started activity is recorded by the shadow rather than launched, so its
        // intent can be inspected.
        val opened = shadowOf(activity).nextStartedActivity
        // Action and URL are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to markets.url, opened.action to opened.dataString)
    }

    @Test
    fun instrumentWithoutAQuoteShowsTheUndefinedValue() {
        // A minimal instrument with just an id and a title.
        fun instrument(id: String, title: String) = object : StockInstrument {
            override val id = id
            override val title = title
        }
        // Only HEX25 gets a quote back, so EIOLE is expected to show the dash.
        val segment = provider.createStockTickerSegment("${server.baseUrl}/boa/stocks/quotes",
            immutableObservable(listOf(instrument("HEX25", "OMX Helsinki 25"), instrument("EIOLE", "Poistunut"))))
        val expected = setOf(listOf("OMX Helsinki 25", "+0.84 %"), listOf("Poistunut", "–"))
        // Compared as sets because the ticker repeats and scrolls, so the order and number of
        // visible rows vary.
        feeds.layOut(activity, segment) { frames(16); rows().toSet() == expected }

        assertEquals(expected, rows().toSet())
    }

    /**
     * Runs the main-looper tasks due within the span. This moves the clock, so the paused frames
     * fire.
     */
    private fun frames(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Picks the RecyclerView laid out by ScrollingLinearLayoutManager. It is null until the lane
     * is laid out, and rows() is then empty.
     */
    private fun ticker() = activity.window.decorView.find(RecyclerView::class.java).firstOrNull { it.layoutManager is ScrollingLinearLayoutManager }

    /** The texts of the rows the ticker shows, left to right. */
    private fun rows() = ticker()?.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.left }.map { row -> row.find(TextView::class.java).map { it.text.toString() } }
    }.orEmpty()

    /**
     * Depth-first walk that checks the view itself first, then collects every view of the type in
     * its subtree.
     */
    private fun <V : View> View.find(type: Class<V>): List<V> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).find(type) } } ?: emptyList())
}
