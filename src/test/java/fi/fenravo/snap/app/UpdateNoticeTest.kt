package fi.fenravo.snap.app

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import fi.hs.android.article.ArticleActivity
import fi.hs.android.front.FrontActivity
import fi.hs.android.remoteconfig.RemoteConfig
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInServer

/**
 * The update and end-of-life notices the front screen gives from the remote config's versions and switch. Play's
 * update service is its library's own test double (there is no Play Store here), bound where the app binds the real one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
class UpdateNoticeTest {
    private val server = StandInServer.start()
    private lateinit var screen: AppScreen
    private lateinit var updates: FakeAppUpdateManager
    /**
     * This is lazy because screen is only assigned in start. The app's own version code is the
     * base that each threshold and offered update is set one above.
     */
    private val appVersion by lazy { screen.app.packageManager.getPackageInfo(screen.app.packageName, 0).longVersionCode }

    @Before
    fun start() {
        AppScreen.freshWorkManager()
        screen = AppScreen()
        // The fake is made on the screen's application and is bound to Koin only later, in
        // startWith.
        updates = FakeAppUpdateManager(screen.app)
    }

    @After
    fun close() = AppScreen.close()

    @Test
    fun belowTheRecommendedVersionAnUpdateIsDownloadedAndInstalledOnRestart() {
        // The offered update's code is one above the app's, so an app at 100 sees 101 on offer
        // while 101 is recommended.
        updates.setUpdateAvailable(appVersion.toInt() + 1)
        // The flexible flow has begun once the front screen is up and the fake shows its
        // confirmation dialog.
        startWith({ copy(androidVersionRecommended = appVersion + 1) }) { top is FrontActivity && updates.isConfirmationDialogVisible }
        updates.userAcceptsUpdate()
        screen.settle(10_000) { "Päivitys latautuu" in texts() }
        assertTrue(screen.texts().toString(), "Päivitys latautuu" in screen.texts())

        // The fake makes no download progress by itself, so the test reports the start and then
        // the completion, in that order.
        updates.downloadStarts()
        updates.downloadCompletes()
        screen.settle(10_000) { "Päivitys on ladattu" in texts() }
        screen.click("Käynnistä uudelleen")
        assertTrue(updates.isInstallSplashScreenVisible)
        assertTrue(screen.top is FrontActivity)
    }

    @Test
    fun belowTheMinimumVersionTheUpdateIsImmediateAndTheAppCloses() {
        updates.setUpdateAvailable(appVersion.toInt() + 1)
        // The app has closed once the immediate flow is showing and no activity is on top.
        startWith({ copy(androidVersionMinimum = appVersion + 1, androidVersionRecommended = appVersion + 1) }) { updates.isImmediateFlowVisible && top == null }
        assertTrue(updates.isImmediateFlowVisible)
        assertNull(screen.top)
    }

    @Test
    fun theEndOfLifeSwitchOpensItsArticleOverTheFrontScreen() {
        startWith({ copy(eolEnabled = true) }) { top is ArticleActivity && "Sovellus ei enää tue tätä Android-versiota" in texts() }
        assertEquals("2000000001", (screen.top as ArticleActivity).intent.getStringExtra("articleId"))
        assertTrue(screen.texts().toString(), "Sovellus ei enää tue tätä Android-versiota" in screen.texts())
    }

    /**
     * Opens the app from the launcher, its first use done, on the shipped remote config as [change] changes it (as a
     * fetched one would), until [done].
     */
    private fun startWith(change: RemoteConfig.() -> RemoteConfig, done: AppScreen.() -> Boolean) {
        screen.firstUseDone()
        // The shipped config is read before the override, so that change works on the app's own
        // values.
        val shipped = GlobalContext.get().get<Observable<fi.hs.android.common.api.config.RemoteConfig>>().value as RemoteConfig
        // These singles replace the bindings that the app resolves when it opens.
        loadKoinModules(module {
            single<Observable<fi.hs.android.common.api.config.RemoteConfig>> { immutableObservable<fi.hs.android.common.api.config.RemoteConfig>(shipped.change()) }
            single<AppUpdateManager> { updates }
        })
        screen.open(screen.launcherIntent(), 30_000, done)
    }
}
