/*
 * Starts Koin with the video module and reflective proxies for every other dependency, then
 * follows a video from an article's body part through its play icon to VideoActivity. The proxies
 * come from fake, which answers by method name or with empty defaults. The test polls until the
 * player reports PlayingContent with a positive position. It then compares the paths the local
 * server received under /pridarel/ with the expected configuration, geo block and stream requests.
 * Koin is started inside the test and stopped in tearDown, so nothing may be resolved from it
 * before startKoin runs.
 */
package fi.hs.android.video

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import fi.fenravo.snap.app.RealTimeAudioTrack
import fi.hs.android.article.StandInArticles
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyVideoBinding
import fi.hs.android.article.databinding.ArticleWrapperLevel0Binding
import fi.hs.android.article.delegate.ArticleBodyVideoDelegate
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.Video
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.common.settings
import fi.hs.android.safe.AccountTestApp
import fi.hs.android.video.koin.videoModule
import fi.pridarel.player2.TestPlatform.Companion.runUntil
import fi.pridarel.player2.players.domain.PlayerState
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 20 and 35: a video in an article from the stand-in opens in the video screen, which gets its
 * configuration from the video platform's stand-in (the address the app's resources set), checks the
 * geo block and access there and loads the stream (an HLS playlist, as a video is) into the player,
 * which plays it: its position moves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class, shadows = [RealTimeAudioTrack::class])
class VideoJobTest {
    private val articles = StandInArticles()
    private val app = RuntimeEnvironment.getApplication() as AccountTestApp

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aVideoInAnArticleOpensInTheVideoScreenWhichLoadsItFromThePlatform() {
        // Points the video module's back-end base URL at the local server, so every platform
        // request is recorded there and can be checked at the end.
        app.strings = mapOf(R.string.video_backend_base_url to "${articles.server.baseUrl}/pridarel/")
        startKoin {
            androidContext(app)
            modules(videoModule.module, module {
                single<Settings> { settings(app) }
                single<Analytics> { fake() }
                single<TooltipProvider> { fake() }
                single<Consents> { fake() }
                single<CdpSegments> { fake() }
                // A proxy method with no answer returns null for an object type, so the profile
                // observable is given explicitly: callers get an observable holding null rather
                // than a null reference.
                single<Safe> { fake("getUserProfileObservable" to immutableObservable(null)) }
                // Every RemoteConfig method answers with fake's empty defaults.
                single { immutableObservable(fake<RemoteConfig>()) }
            })
        }
        articles.server.reset()
        val article = articles.await(articles.database().getArticle("2002"))
        // single() fails unless the article has exactly one video part.
        val video = article.body.filterIsInstance<ArticleBodyPart.Video>().single().video

        // The article's video part, its play icon opening the video as the app's component provider does
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Any call other than createVideoActivityIntent throws through check. The video is the
        // call's second argument, and the intent is built with the host activity.
        val componentProvider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ComponentProvider::class.java)) { _, method, args ->
            check(method.name == "createVideoActivityIntent") { "not used here: ${method.name}" }
            VideoUtils.createOpenVideoIntent(host, args[1] as Video, fake())
        } as ComponentProvider
        val delegate = ArticleBodyVideoDelegate(componentProvider, Wrapper(null, ArticleWrapperLevel0Binding::inflate))
        // The binding's component needs a picture loader. The proxy's null default would leave it
        // without one, so a proxy PictureLoader is supplied.
        val binding = ArticleBodyVideoBinding.inflate(LayoutInflater.from(host), null, false, fake<DataBindingComponent>(
            "getPictureLoader" to fake<PictureLoader>()))
        delegate.onBindData(binding, ArticleBodyVideoDelegate.Data(article.id, video))
        // The click reaches the delegate, which asks the component provider for the intent and
        // starts it from the host; Robolectric records that start instead of launching it.
        binding.playIcon.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)

        // The recorded intent itself launches the video screen, so whatever the article put into
        // it is what the activity reads.
        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        // A thread-safe list, because player states may be delivered on another thread while
        // runUntil reads the list.
        val states = CopyOnWriteArrayList<PlayerState>()
        activity.currentPlayer.value.playerState.subscribe { states += it }
        // A local function, so each call reads the server's requests as they stand at that moment.
        fun asked() = articles.server.received("/pridarel/").map { it.path }
        // Both conditions are needed: the state must be PlayingContent and the position must have
        // moved past zero.
        runUntil { states.lastOrNull() == PlayerState.PlayingContent &&
            activity.currentPlayer.value.currentContentProgress.blockingFirst().current > 0 }
        // the configuration, its geo block check and the access check (the configuration again), then the stream
        assertEquals(setOf("/pridarel/mcc/v1/media/3001", "/pridarel/gatling/geoblock/3001", "/pridarel/streams/3001.m3u8",
            "/pridarel/streams/3001.mp4"), asked().toSet())
        // The set above hides repeats, so this count requires the configuration path to be
        // requested exactly twice.
        assertEquals(2, asked().count { it == "/pridarel/mcc/v1/media/3001" })
        // Finishes the video screen before tearDown stops Koin.
        activity.finish()
    }

    /** An implementation of [T] answering the given values by method name, else empty values. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> answers.firstOrNull { it.first == method.name }?.let { return@newProxyInstance it.second }
                    ?: when (method.returnType) {
                        // Answers are matched by method name first; a matching answer is returned
                        // even when it is null. Otherwise these defaults apply. The primitive
                        // types need a non-null value, because a proxy that returns null for a
                        // primitive return type throws NullPointerException. For example, a
                        // Boolean method gets false, and fake<Safe>("getUserProfileObservable" to
                        // x) returns x for that one method.
                        Boolean::class.javaPrimitiveType -> false
                        Int::class.javaPrimitiveType -> 0
                        String::class.java -> ""
                        List::class.java -> emptyList<Any>()
                        Set::class.java -> emptySet<Any>()
                        Map::class.java -> emptyMap<Any, Any>()
                        else -> null
                    }
            }
        } as T
}
