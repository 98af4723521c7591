package fi.hs.android.news

import android.app.Activity
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.snap.stock.ticker.Data
import com.fenravo.snap.stock.ticker.StockTickerSegment
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.LocalNewsBox
import fi.hs.android.common.api.model.StockTicker
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.settings
import fi.hs.android.localnews.LocalNewsSegment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/** The "kotiseutu" feed's stock ticker and local news box, from the stand-in back-end. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KotiseutuLanesTest {
    private val server = StandInServer.start()
    private val feeds = StandInFeeds(server)
    private val db = feeds.database()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val lanes = db.getFeed("boa:/boa/feed/kotiseutu?start={start}&count={count}", 0, 50).await().items

    @Test
    fun stockTickerShowsEachInstrumentWithItsChangeToday() {
        val ticker = lanes.filterIsInstance<StockTicker>().single()
        val segment = StockTickerSegment(db, immutableObservable(fake<RemoteConfig>()), fake<UrlUtils>(), ticker.stockDataUrl, immutableObservable(ticker.stockInstruments))

        lateinit var symbols: RecyclerView
        val quotes = { (0 until 2).map { symbols.adapter!!.let { a -> (a as fi.hs.android.recyclerviewsegment.SegmentAdapter).dataAt(it) } } }
        val recycler = feeds.layOut(activity, segment) { segment.adapter!!.count == 1 }
        symbols = recycler.getChildAt(0).findViewById(com.fenravo.snap.stock.ticker.R.id.recycler)
        feeds.await(symbols) { quotes().all { (it as Data?)?.isUndef == false } }
        assertEquals(listOf("OMX Helsinki 25: +0.84 %", "OMX Helsinki: +0.52 %"), quotes().map { (it as Data).let { d -> "${d.title}: ${d.displayValue(activity)}" } })
    }

    @Test
    fun localNewsBoxShowsTheChosenAreaAndFollowsANewChoice() {
        val box = lanes.filterIsInstance<LocalNewsBox>().single()
        val settings = settings(activity).apply { localNewsAreaId = 1 }
        val cdp = object : CdpSegments {
            override val observable: Observable<Set<String>> = immutableObservable(emptySet())
            override fun cdpSegmentsToString(allowedCdpSegments: Set<String>) = ""
        }
        val segment = LocalNewsSegment(fake(), fake(), db, fake(), cdp, fake(), fake(), fake(), settings,
            ArticleSource.Builder.fromNonImpression("kotiseutu"), R.dimen.front_width, box, null, {}, false)
        val articles = { (0 until segment.adapter!!.count).mapNotNull { (segment.adapter!!.dataAt(it) as? NewsSegment.Data)?.laneItem?.id } }

        val recycler = feeds.layOut(activity, segment) { articles().isNotEmpty() }
        assertEquals(feeds.requested.toString(), listOf("1001", "1004"), articles())

        // The area picker lists the prompt and the box's areas; picking Tampere stores it and loads its news
        val picker = recycler.getChildAt(0).findViewById<Spinner>(fi.hs.android.localnews.R.id.availableAreas)
        assertEquals(listOf("Valitse alue", "Helsinki", "Tampere"), (0 until picker.count).map { picker.getItemAtPosition(it) })
        picker.setSelection(2)
        feeds.await(recycler) { articles() == listOf("1003", "1005") }
        assertEquals(2L, settings.localNewsAreaId)
        assertEquals(listOf("1003", "1005"), articles())
    }

    private fun Observable<out DbResult<Feed>>.await(): Feed {
        val latch = CountDownLatch(1)
        val subscription = runAndOnChange { if (it != DbResult.Failure.NotReady) latch.countDown() }
        latch.await(10, TimeUnit.SECONDS)
        subscription.close()
        return (value as DbResult.Success).value
    }
}
