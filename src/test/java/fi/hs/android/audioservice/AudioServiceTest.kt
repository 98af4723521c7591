/*
 * Drives AudioService through its start intents under Robolectric and checks the queue it builds
 * and the audio sources it hands to its player. The Koin graph uses the real remote-config and
 * audio-service modules, with test objects bound for analytics, the player provider, the databases
 * and the platform providers. setUp starts Koin before it builds the service, so anything the
 * service asks Koin for is already bound; tearDown stops Koin and clears Firebase's static
 * instances. Commands go straight to onStartCommand, and until() pumps the main looper and polls,
 * because results arrive later than the call. RecordingPlayer records each play's sources, and a
 * test sets its state by hand, for example to COMPLETED, as a real player would report it.
 */
package fi.hs.android.audioservice

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.fenravo.android.extensions.StringJsonAdapter
import com.fenravo.android.time.DurationJsonAdapter
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import fi.hs.android.article.StandInArticles
import fi.hs.android.audioservice.koin.audioServiceModule
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.audio.AudioPlayer
import fi.hs.android.common.api.audio.AudioPlayer.State
import fi.hs.android.common.api.audio.AudioPlayerProvider
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.AudioSource
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.providers.BuildConfigProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.database.standInDatabase
import fi.hs.android.remoteconfig.koin.remoteConfigModule
import com.fenravo.android.time.Duration
import com.fenravo.android.time.milliseconds
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import standin.StandInServer
import standin.ttsForm

/** Listening to a page read aloud: AudioService's queue and the speech requests it makes, on the stand-in back-end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioServiceTest {
    private val server = StandInServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The one player instance that every createAudioPlayer call returns, so the test sees every
     * play the service starts.
     */
    private val player = RecordingPlayer()
    /**
     * Holds each analytics sendEvent call as its arguments joined by spaces. Being copy-on-write,
     * it can be read while other threads add to it.
     */
    private val events = CopyOnWriteArrayList<String>()
    private lateinit var status: AudioServiceStatus
    private lateinit var service: AudioService

    @Before
    fun setUp() {
        server.reset()
        // The factories and adapters have to be added before build(), because the built Moshi is
        // then shared through Koin as it stands.
        val moshi = Moshi.Builder().apply { fi.hs.android.remoteconfig.remoteConfigJsonFactories.forEach { add(it) } }
            .add(StringJsonAdapter.type, StringJsonAdapter).add(DurationJsonAdapter()).build()
        val koin = startKoin {
            androidContext(app)
            modules(remoteConfigModule.module, audioServiceModule.module, module {
                single<Analytics> {
                    // Every method of this proxy returns null, after it records the arguments of
                    // sendEvent. Under java.lang.reflect.Proxy, a method with a primitive return
                    // type would throw NullPointerException on that null.
                    proxy { name, args -> if (name == "sendEvent") events += args.joinToString(" "); null }
                }
                single<BuildConfigProvider> { object : BuildConfigProvider {
                    override val buildType = BuildConfigProvider.BuildType.RELEASE
                    override val appCenterAppId = ""
                    override val googleAppId = "1:000000000000:android:0000000000000000"
                } }
                single<FirebaseUserProperties> { object : FirebaseUserProperties {
                    override fun persist() = Unit
                    override fun get() = mapOf("platformVersion" to "34", "backendType" to "prod")
                } }
                single { moshi }
                single<Settings> { settings(androidContext()) }
                single { UnpersistedSettings() }
                single { standInDatabase(server) }
                single<ArticleDatabase> { StandInArticles().database() }
                // The Safe given to UserEntitlements is a proxy that answers every call with null.
                single { UserEntitlements.create(proxy<Safe> { _, _ -> null }, get(), app) }
                // Every ComponentProvider call returns a new empty Intent.
                single<ComponentProvider> { proxy { _, _ -> Intent() } }
                // Hands over the test's single RecordingPlayer, whatever context asks for it.
                single<AudioPlayerProvider> { object : AudioPlayerProvider {
                    override fun createAudioPlayer(context: android.content.Context) = player
                } }
            })
        }.koin
        // The tests read playback from this AudioServiceStatus singleton, taken from the same
        // graph the service's module is in.
        status = koin.get()
        // create() runs onCreate only. The system never starts or binds this service, so commands
        // reach it only through command().
        service = Robolectric.buildService(AudioService::class.java).create().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        // Drops any FirebaseApp instances made during the test. Otherwise they would stay in
        // static state for later tests in this process.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun pageIsQueuedAndPlayedPausedSkippedToTheEnd() {
        // The page's queue is expected to be articles 1001 to 1005. played.size == 1 means the
        // first item's source has gone to play() once.
        command(AudioService.createPageTtsPlayIntent(app, "uusimmat", "Uusimmat", null, null, null))
        until("the first article plays") { status.status == Status.PLAYING && player.played.size == 1 }
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"), status.playlist.map { it.id })
        assertEquals("1001", status.currentPlaylistItem?.id)

        command(AudioService.pauseIntent(app))
        until("paused") { status.status == Status.PAUSED }

        // "Next" while paused starts the second item. The analytics event is checked through its
        // joined arguments, which begin with the event name and the article id.
        command(AudioService.nextIntent(app))
        until("the second article plays") { player.played.size == 2 && status.status == Status.PLAYING }
        // The index counts from zero, so the second item has index 1.
        assertEquals(1 to "1002", status.index to status.currentPlaylistItem?.id)
        assertTrue(events.any { it.startsWith("audio next-article 1002") })

        // An item that ends moves the queue on by itself
        player.stateObservable.value = State.COMPLETED
        until("the third article plays") { player.played.size == 3 }
        assertEquals("1003", status.currentPlaylistItem?.id)

        // The last article says nothing of a next one, and its end ends the queue
        command(AudioService.playIntent(app, "1005"))
        until("the last article plays") { player.played.size == 4 && status.status == Status.PLAYING }
        // This counts the items added to the audio source before its play() call.
        assertEquals(1, player.played.last().size)
        player.stateObservable.value = State.COMPLETED
        until("the queue ends") { status.status == Status.COMPLETED }
        // Once the queue has ended, the playlist is left empty.
        assertEquals(emptyList<Any>(), status.playlist)
    }

    @Test
    fun articleTextIsPostedToTheSpeechService() {
        command(AudioService.createArticleTtsPlayIntent(app, "1002"))
        until("the article plays") { player.played.size == 1 }
        // The first play must have exactly one source item: the OkHttpClient and Uri pair that
        // RecordingPlayer's source records for the client-based add.
        val (client, uri) = player.played[0].single() as Pair<*, *>

        // The player fetches the source with the service's client, which posts the text as a form
        // (to this test's stand-in, which may not have the resources' port)
        assertEquals("http://localhost:8480/tts", uri.toString())
        val url = uri.toString().replace("http://localhost:8480", server.baseUrl)
        // The GET sent through the service's own client is what makes the form post. The form is
        // read back from the server's record of /tts, not from this response.
        val response = (client as OkHttpClient).newCall(Request.Builder().url(url).build()).execute()
        assertEquals(200 to "audio/wav", response.code to response.header("Content-Type"))
        // single() also checks that exactly one request reached /tts since the reset.
        val form = ttsForm(server.received("/tts").single().body)
        assertEquals("1000", form["customerid"])
        assertEquals("fi_fi", form["lang"])
        // The expected speed is read from the same settings, so a change to the default rate still
        // passes.
        assertEquals(settings(app).textToSpeechRate.toString(), form["speed"])
        val article = StandInArticles().let { it.await(it.database().getArticle("1002")) }
        // Only the trimmed main header has to appear in the posted text, so whitespace at its ends
        // doesn't matter.
        assertTrue(form["text"]!!.contains(article.mainHeader!!.trim()))
    }

    private fun command(intent: Intent) {
        // Every command uses start flags 0 and start id 1, and the service's return value is
        // ignored.
        service.onStartCommand(intent, 0, 1)
    }

    /**
     * Polls at most 200 times. Each round runs the main looper's pending tasks, checks the
     * condition, then sleeps 50 ms, so a condition gets about ten seconds. Other threads get time
     * during the sleeps, and what they post to the main thread runs on the next idle(). On timeout
     * it throws an AssertionError that names what was awaited.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Builds a dynamic proxy of interface T. hashCode, equals and toString get identity-based
     * answers, so the proxy works in sets, maps and Koin's logs. Every other call goes to answer
     * with the method name and its arguments, which are empty when Proxy passes null for a method
     * with no parameters.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args?.toList() ?: emptyList())
            }
        } as T

    /** The player as the service sees it: the sources of each play, in order, and the states a player would report. */
    class RecordingPlayer : AudioPlayer {
        /**
         * One entry for each AudioSource.play(), holding the items added to that source, in the
         * order they were added.
         */
        val played = CopyOnWriteArrayList<List<Any>>()
        /**
         * Starts as STOPPED. Only the source's play() and the player's play, pause and release
         * change it, apart from writes made by the tests.
         */
        override val stateObservable = mutableObservable(State.STOPPED)
        override val currentPosition: Duration = 0.milliseconds
        override val duration: Duration = 0.milliseconds

        /**
         * Each call makes a new source with its own item list. The error and play-started hooks do
         * nothing, but they return the source so chained calls keep working.
         */
        override fun createAudioSource(): AudioSource = object : AudioSource {
            val items = mutableListOf<Any>()
            override fun add(context: android.content.Context, uri: String) = apply { items += uri }
            override fun add(context: android.content.Context, id: Int) = apply { items += id }
            override fun addOnNonFatalError(context: android.content.Context, id: Int) = this
            override fun add(context: android.content.Context, okHttpClient: OkHttpClient, uri: Uri) = apply { items += okHttpClient to uri }
            override fun onAudioSourcePlayStarted(onAudioSourcePlayStarted: (Int) -> Unit) = this
            override fun play() {
                // toList() copies the items, so an add after play() doesn't change the recorded
                // entry.
                played += items.toList()
                stateObservable.value = State.PLAYING
            }
        }

        override fun play() { stateObservable.value = State.PLAYING }
        override fun pause() { stateObservable.value = State.PAUSED }
        /**
         * Seeking, rewinding and fast-forwarding do nothing, and the position and duration stay at
         * zero.
         */
        override fun seek(position: Duration) = Unit
        override fun rewind(duration: Duration) = Unit
        override fun fastForward(duration: Duration) = Unit
        override fun release() { stateObservable.value = State.RELEASED }
    }
}
