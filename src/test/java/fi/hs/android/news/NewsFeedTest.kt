/*
 * Drives the news lane under Robolectric. A DefaultNewsSegment reads a feed page through
 * StandInFeeds.database(), which fetches from the server that StandInServer.start() returns, and
 * its rows are laid out until the second page has arrived. Its inner news segment comes from a
 * SegmentProvider proxy that passes itself on to NewsSegment. The assertions check the teaser
 * count, what one teaser shows, that no load-more row is left and the exact sequence of requested
 * paths.
 */
package fi.hs.android.news

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.database.AbstractDatabase
import fi.hs.android.database.Database
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.NetworkHandler
import fi.hs.android.database.NetworkLoader
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import fi.hs.android.database.DummyStorage
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The news lanes feed: a feed page from the stand-in back-end, paged on scroll, each teaser bound to its layout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsFeedTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server and its
     * own StandInFeeds with an empty request log.
     */
    private val server = StandInServer.start()
    private val feeds = StandInFeeds(server)

    @Test
    fun feedPageLoadsTeasersAndTheNextPageWhenScrolledToTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The url template's {start} and {count} are filled by the UrlLoader in
        // StandInFeeds.database(); the requests asserted below show them as 0/50 and then 50/50.
        val page = object : RemoteConfig.Page.FeedPage() {
            override val name = "Sivutus"
            override var description: String? = null
            override val id = "sivutus"
            override val splitTestVariant: String? = null
            override val topBarWidgets = emptyList<RemoteConfig.Page.TopBarWidget>()
            override fun isFeature(featureType: RemoteConfig.Page.FeatureType) = false
            override fun isFeed(feedType: RemoteConfig.Page.FeedType) = feedType == this.feedType
            override val feedType = RemoteConfig.Page.FeedType.values().first()
            override val articleImpressionSource: String? = null
            override val url = "boa:/boa/feed/sivutus?start={start}&count={count}"
            override val onboardingCardStack = emptyList<String>()
        }
        val segment = DefaultNewsSegment(feeds.database(), segmentProvider(activity), mutableObservable<RemoteConfig.Page.FeedPage?>(page),
            ArticleSource.Builder.fromNonImpression("sivutus"), R.dimen.front_width) {}

        // The first page (50 of the feed's 55 teasers) comes when the load-more row is laid out, the rest when it is reached again
        val teasers = { (0 until segment.adapter!!.count).mapNotNull { segment.adapter!!.dataAt(it) as? NewsSegment.Data } }
        // The tall RecyclerView from layOut binds every row at once, so the loop keeps pumping
        // until both pages are in; if 15 s pass first, layOut returns anyway and the next
        // assertion fails.
        val recycler = feeds.layOut(activity, segment) { teasers().size == 55 }
        assertEquals(55, teasers().size)
        assertEquals("Raitiotie Kalasatamaan avataan syksyllä", teasers().first().laneItem.mainHeader)
        // Its xl teaser shows the title once
        val xl = (0 until recycler.childCount).map { recycler.getChildAt(it).shownTexts() }.first { "Raitiotie Kalasatamaan avataan syksyllä" in it }
        assertEquals(1, xl.count { it == "Raitiotie Kalasatamaan avataan syksyllä" })
        // Once all 55 teasers are in, no load-more row may remain in the adapter.
        assertTrue((0 until segment.adapter!!.count).none { segment.adapter!!.dataAt(it) is fi.hs.android.common.paging.PagedSegment.LoadMoreDelegateData })
        // Exactly two requests, in order: any extra fetch, such as a repeated first page, adds an
        // entry and fails this check.
        assertEquals(listOf("/boa/feed/sivutus?start=0&count=50", "/boa/feed/sivutus?start=50&count=50"), feeds.requested)
    }

    /**
     * A view that is not VISIBLE (INVISIBLE or GONE) drops its whole subtree; a TextView, which
     * includes Button, gives its text; a ViewGroup concatenates its children depth-first.
     */
    private fun View.shownTexts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /** The provider's news segment as the app builds it (SegmentProviderModule), with the services it needs unused here. */
    private fun segmentProvider(activity: Activity): SegmentProvider {
        // lateinit lets the handler below hand the proxy itself to NewsSegment, which is only
        // created when the proxy is called, after provider is set.
        lateinit var provider: SegmentProvider
        // Any other member, including toString, hashCode and equals, fails the check; arguments
        // are read by position: 0 the feed observable (wrapped in SegmentData), 1 the page, 2 the
        // article source, 3 the Int and 4 the String callback.
        provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SegmentProvider::class.java)) { _, method, args ->
            check(method.name == "createNewsSegment") { "not used here: ${method.name}" }
            @Suppress("UNCHECKED_CAST")
            NewsSegment(fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), provider, activity,
                (args[0] as Observable<Feed>).map { NewsSegment.SegmentData(it) }, args[1] as Observable<out RemoteConfig.Page?>,
                args[2] as ArticleSource.Builder, args[3] as Int, true, args[4] as (String) -> Unit, {}, false, fake())
        } as SegmentProvider
        return provider
    }
}
