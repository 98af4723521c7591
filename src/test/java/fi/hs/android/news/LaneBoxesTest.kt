package fi.hs.android.news

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.snap.stock.ticker.ScrollingLinearLayoutManager
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.settings
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** The local news box and the stock ticker of a feed page, from the stand-in back-end. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaneBoxesTest {
    private val server = StandInServer.start()
    private val feeds = StandInFeeds(server)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val settings = settings(activity)
    private val remoteConfig = immutableObservable(fake<RemoteConfig>())

    @Test
    fun theStockTickerScrollsTheQuotesOfItsInstruments() {
        val recycler = layOutHomeFeed { tickerTexts(it).size > 1 }

        // The ticker's own list scrolls on endlessly: its rows repeat the instruments with the day's change
        assertEquals(setOf(listOf("OMX Helsinki 25", "+0.84 %"), listOf("OMX Helsinki", "+0.52 %")), tickerTexts(recycler).toSet())
        assertTrue((tickerList(recycler)!!.layoutManager as ScrollingLinearLayoutManager).isSmoothScrolling)
    }

    @Test
    fun choosingAnAreaShowsItsLocalNews() {
        // Without a chosen area the back-end picks one
        val recycler = layOutHomeFeed { headers(it).isNotEmpty() }
        assertEquals(listOf("Raitiotie Kalasatamaan avataan syksyllä", "Juhannuksen sää lupaa lämmintä etelään"), headers(recycler))

        val areas = recycler.find(Spinner::class.java).single()
        assertEquals(listOf("Valitse alue", "Helsinki", "Tampere"), (0 until areas.count).map { areas.getItemAtPosition(it) })
        areas.setSelection(2)
        await(recycler) { headers(recycler).firstOrNull() == "Kahviloiden myynti kasvoi alkuvuonna" }

        assertEquals(2L, settings.localNewsAreaId)
        assertEquals(listOf("Kahviloiden myynti kasvoi alkuvuonna", "Kesäkonsertit palaavat puistoihin"), headers(recycler))
    }

    /** Lays out the feed page that holds the local news box and the stock ticker. */
    private fun layOutHomeFeed(done: (RecyclerView) -> Boolean): RecyclerView {
        val page = object : RemoteConfig.Page.FeedPage() {
            override val name = "Kotiseutu"
            override var description: String? = null
            override val id = "kotiseutu"
            override val splitTestVariant: String? = null
            override val topBarWidgets = emptyList<RemoteConfig.Page.TopBarWidget>()
            override fun isFeature(featureType: RemoteConfig.Page.FeatureType) = false
            override fun isFeed(feedType: RemoteConfig.Page.FeedType) = feedType == this.feedType
            override val feedType = RemoteConfig.Page.FeedType.values().first()
            override val articleImpressionSource: String? = null
            override val url = "boa:/boa/feed/kotiseutu?start={start}&count={count}"
            override val onboardingCardStack = emptyList<String>()
        }
        val provider = standInSegmentProvider(activity, feeds.database(), settings, remoteConfig)
        val segment = provider.createDefaultNewsSegment(mutableObservable(page), ArticleSource.Builder.fromNonImpression("kotiseutu"), R.dimen.front_width) {}
        val recycler = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity) }
        activity.setContentView(recycler, ViewGroup.LayoutParams(1080, 20_000))
        recycler.adapter = segment.adapter(feeds.component)
        await(recycler) { done(recycler) }
        return recycler
    }

    /**
     * Runs the main looper 50 ms at a time, laying [recycler] out, until [done] holds (at most 15 s). The ticker's
     * smooth scroll never ends, so the looper is run for a bounded time rather than until idle.
     */
    private fun await(recycler: RecyclerView, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 20_000)
            if (done()) break
            Thread.sleep(20)
        } while (System.currentTimeMillis() < until)
    }

    private fun headers(recycler: RecyclerView) = recycler.adapter!!.let { adapter ->
        val segmentAdapter = adapter as fi.hs.android.recyclerviewsegment.SegmentAdapter
        (0 until segmentAdapter.count).mapNotNull { (segmentAdapter.dataAt(it) as? NewsSegment.Data)?.laneItem?.mainHeader }
    }

    private fun tickerList(recycler: RecyclerView) = recycler.find(RecyclerView::class.java).firstOrNull { it.layoutManager is ScrollingLinearLayoutManager }

    /** The texts of each row the ticker shows. */
    private fun tickerTexts(recycler: RecyclerView) = tickerList(recycler)?.let { list ->
        (0 until list.childCount).map { row -> list.getChildAt(row).find(TextView::class.java).map { it.text.toString() } }
    }.orEmpty()

    private fun <V : View> View.find(type: Class<V>): List<V> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).find(type) } } ?: emptyList())
}
