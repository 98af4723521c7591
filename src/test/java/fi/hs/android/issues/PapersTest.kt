/*
 * Tests the papers page, the archive filter and the issue statuses on issuesModule plus a database
 * over the StandInServer, with every other service a reflective proxy made by the local fake. The
 * fake answers only the member names it is given and null otherwise, and its identity-based
 * hashCode and equals let proxies sit in sets and maps. The tests wait through awaitMain, and
 * through await, which subscribes to a database result, keeps the first Success value and closes
 * the subscription. The LaneContentService proxy collects in opened the issues the page asks to
 * download for opening.
 */
package fi.hs.android.issues

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.auth.SubscribedFeature
import fi.hs.android.common.api.auth.UserProfile
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.issue.IssueStatus
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.EditionData
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.model.RawFacsimile
import fi.hs.android.common.api.model.RawIssue
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.standInDatabase
import fi.hs.android.issues.archive.FilterDelegate
import fi.hs.android.issues.koin.issuesModule
import fi.hs.android.recyclerviewsegment.SegmentAdapter
import fi.hs.android.recyclerviewsegment.observableSegment
import fi.selbenix.common.awaitMain
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The papers page and the issues archive on the stand-in back-end's papers, archive and editions. */
@RunWith(RobolectricTestRunner::class)
class PapersTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the LaneContentService proxy each time startDownloadForOpen is called.
     */
    private val opened = mutableListOf<Issue>()

    /** Answers the named members; anything else gets null. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> null
            }
        } as T

    /** The stand-in's papers hold editions only: they pass as they are. */
    private val issueCreator = object : IssueCreator {
        // filterIsInstance drops any raw issue that is not EditionData, so only editions reach the
        // page.
        override fun create(raw: List<RawIssue>): Observable<List<Issue>> = immutableObservable(raw.filterIsInstance<EditionData>())
        // Facsimiles are never created; every call gives null.
        override fun createFacsimile(raw: RawFacsimile) = null
    }

    /**
     * Resolved from global Koin on each read, so it works only between setUp and tearDown.
     */
    private val db get() = GlobalContext.get().get<Database>()

    @Before
    fun setUp() {
        // A profile subscribed to editions, the case in which tapping a cover downloads it.
        val subscriber = fake<UserProfile>("getSubscribedFeatures" to { setOf(SubscribedFeature.EDITION) })
        // Both the direct and the observable profile give the same subscriber.
        val safe = fake<Safe>("getUserProfile" to { subscriber }, "getUserProfileObservable" to { immutableObservable(subscriber) })
        // The app's component loads the covers' pictures; here nothing is drawn
        DataBindingUtil.setDefaultComponent(fake<DataBindingComponent>("getPictureLoader" to { fake<PictureLoader>() }))
        startKoin {
            androidContext(app)
            modules(issuesModule.module, module {
                // The database is built over the server and takes the same issueCreator as the
                // Koin single below.
                single { standInDatabase(server) { issueCreator } }
                single<IssueCreator> { issueCreator }
                single { Moshi.Builder().add(issueJsonAdapterFactory()).build() }
                // The network always reads as available, both as a value and as an observable.
                single<NetworkMonitor> { fake("getInternetAvailableObservable" to { immutableObservable(true) }, "getInternetAvailable" to { true }) }
                // args[1] is the issue to open; Unit is returned so the call gets a value rather
                // than null.
                single<LaneContentService> { fake("startDownloadForOpen" to { args -> opened += args[1] as Issue; Unit }) }
                single<SafeDialogs> { fake() }
                // Entitlements come from the subscribed safe; the settings proxy answers null to
                // every member.
                single { UserEntitlements.create(safe, fake<Settings>(), app) }
                single<Analytics> { fake() }
                single<Observable<RemoteConfig>> {
                    // With no feature pages configured, the page lists only the paper and its
                    // links.
                    val pages = fake<RemoteConfig.Pages>("featurePages" to { emptyList<RemoteConfig.Page.FeaturePage>() })
                    immutableObservable(fake<RemoteConfig>("getPages" to { pages }))
                }
                // The edition cover is the news module's; here it is an empty row
                single<SegmentProvider> { fake("createNewsSegment" to { observableSegment(immutableObservable(Unit)) {} }) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        DataBindingUtil.setDefaultComponent(null)
    }

    @Test
    fun papersPageListsThePaperWithItsEditionsAndOpensOne() {
        // AppCompatActivity needs an AppCompat theme, so it is set on the built activity before
        // setup() runs onCreate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val fragment = PapersFragment.createFragment()
        // commitNow attaches the fragment at once, so requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val rows = list.adapter as SegmentAdapter
        // Polls for up to 15 s until any row holds a paper.
        awaitMain(15_000) { (0 until rows.count).any { rows.dataAt(it) is PaperData } }

        // single() fails if there are no papers or more than one.
        val paper = (0 until rows.count).map { rows.dataAt(it) }.filterIsInstance<PaperData>().single()
        assertEquals("Uutiset", paper.paperTitle)
        val links = (0 until rows.count).map { rows.dataAt(it) }.filterIsInstance<PageLinkDelegate.ResData>()
        assertEquals(listOf(R.string.issues_archive_all_link, R.string.issues_archive_loaded_link, R.string.issues_archive_filtered_link),
            links.map { it.title })

        // The paper's lane loads its editions, newest first
        lateinit var lane: RecyclerView
        // Retries with false until a laid-out row holds the issues list, then waits for two
        // editions and at least one drawn cover.
        awaitMain(15_000) {
            lane = (0 until list.childCount).map { list.getChildAt(it) }
                .firstNotNullOfOrNull { (it as? ViewGroup)?.findViewById<RecyclerView>(R.id.issues) } ?: return@awaitMain false
            val issues = lane.adapter as SegmentAdapter
            (0 until issues.count).count { issues.dataAt(it) is IssueLayoutData } == 2 && lane.childCount > 0
        }
        val covers = lane.adapter as SegmentAdapter
        // The cast to EditionLayoutData fails for any other kind of issue layout.
        assertEquals(listOf("20240614", "20240613"),
            (0 until covers.count).mapNotNull { (covers.dataAt(it) as? IssueLayoutData)?.let { data -> (data as fi.hs.android.common.api.issue.EditionLayoutData).issue.id } })

        // Tapping a cover of a subscriber downloads the edition to open it
        lane.getChildAt(0).performClick()
        // Only the tapped, newest edition was handed to the download service.
        assertEquals(listOf("20240614"), opened.map { it.id })
    }

    @Test
    fun archiveFilterNarrowsThePaperToAMonth() {
        // The archive page read from the database, with its papers.
        val archive = await(db.getArchivePage())
        val filter = mutableObservable<PagedLaneContent.Filter?>(null)
        // The filter starts as null, with no paper picked.
        val data = FilterDelegate.Data(db, archive, filter)
        // Nothing to pick before a paper
        assertFalse(data.yearEnabled.get())

        // Picking the single paper is what enables the year choice.
        data.filterDataOpt = PagedLaneContent.Filter.of(archive.papers.single())
        awaitMain { data.yearEnabled.get() }
        assertFalse(data.monthEnabled.get())
        // Each step copies the previous filter, so the paper stays set while the year is added.
        data.filterDataOpt = data.filterDataOpt!!.copy(year = 2024)
        awaitMain { data.monthEnabled.get() }
        assertFalse(data.dayEnabled.get())
        data.filterDataOpt = data.filterDataOpt!!.copy(month = 6)
        awaitMain { data.dayEnabled.get() }
        // The month text comes from the app's resources; month 6 reads as kesäkuu.
        assertEquals("kesäkuu", data.monthText(app).get())

        assertEquals(listOf("20240614", "20240613"), await(db.getPagedLaneContent(data.filterDataOpt!!)).issues.map { it.id })
        // The same paper and year with month 5 gives no issues.
        assertEquals(emptyList<String>(), await(db.getPagedLaneContent(data.filterDataOpt!!.copy(month = 5))).issues.map { it.id })
        // A year the paper has no issues for offers no months
        data.filterDataOpt = data.filterDataOpt!!.copy(year = 2023, month = null)
        // The year 2023 with the month cleared waits until the month choice turns off again.
        awaitMain { !data.monthEnabled.get() }
    }

    @Test
    fun anIssueReadyForReadingShowsAsReadableWhileItsRestLoads() {
        val archive = await(db.getArchivePage())
        val issue = await(db.getPagedLaneContent(PagedLaneContent.Filter.of(archive.papers.single()))).issues.first()
        val statuses = GlobalContext.get().get<IssueStatusService>()
        // The issue first reports progress, then becomes readable.
        statuses.setProgress(issue, 0.5f)
        statuses.setReadable(issue)
        // Readable replaces the loading progress, both in the direct status and in the observable.
        assertEquals(IssueStatus.Loaded.Readable, statuses.status(issue.id))
        assertEquals(IssueStatus.Loaded.Readable, statuses.statusObservable(issue.id).value)
    }

    private fun <T> await(entry: Observable<DbResult<T>>): T {
        var value: T? = null
        // runAndOnChange runs at once and again on each change; only a Success is kept, so a
        // result that never succeeds leaves value null until awaitMain's 15 s run out.
        val subscription = entry.runAndOnChange { if (it is DbResult.Success) value = it.value }
        awaitMain(15_000) { value != null }
        // Closed once a value is in, so later changes no longer write to the local variable.
        subscription.close()
        // A null here means no Success came in time.
        return value!!
    }
}
