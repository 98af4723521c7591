/*
 * Runs the notifications module under Robolectric against the push service served by
 * StandInServer, reading each device's record from SpnsDevices by the push client's stored device
 * secret. setUp starts Koin with NotificationsModuleInit plus proxies that record calls into
 * events, closedCards and downloads; tearDown stops Koin so the next test can start it again.
 * Tests change settings, call NotificationsManager, feed data pushes through the messaging service
 * or click the settings screen, then poll with await until the device's tags or the posted
 * notifications match.
 */
package fi.hs.android.notifications

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.zallavex.spns.client.android.SPNSNotificationProcessingWorker
import com.zallavex.spns.client.android.SPNSPreferences
import com.zallavex.spns.client.android.SPNSProxyActivity
import com.zallavex.spns.client.android.SPNSPushHandlerNotificationProcessingService
import com.zallavex.spns.client.android.SpnsTestEnv
import fi.hs.android.common.NotificationItem
import fi.hs.android.common.NotificationsManager
import fi.hs.android.common.SnapUtils
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.notifications.NotificationTracker
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.CardProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.settings
import fi.hs.android.notifications.koin.NotificationsModuleInit
import fi.hs.android.notifications.spns.DelegatingPushNotificationBuilder
import fi.hs.android.notificationsettings.NotificationSettingsActivity
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.SpnsDevices
import standin.StandInServer

/** Push registration, topics, received pushes and the settings screen, against the stand-in push service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsTest {
    /**
     * Started per test instance, as JUnit makes a new instance for each test.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each entry is the first three arguments of one Analytics.sendEvent call.
     */
    private val events = mutableListOf<List<Any?>>()
    private val closedCards = mutableListOf<OnboardingCard>()
    /**
     * Arguments 1 and 2 of each startPushDownload call, as a pair.
     */
    private val downloads = mutableListOf<Pair<Any?, Any?>>()

    /** Answers the named members; anything else is unexpected. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty())
                ?: when (method.name) {
                    "toString" -> T::class.java.simpleName
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args[0]
                    else -> if (method.name in answers.toMap()) null else throw UnsupportedOperationException(method.name)
                }
        } as T

    /**
     * Getters rather than stored values, so each access resolves from the Koin started in setUp
     * for the current test.
     */
    private val koin get() = GlobalContext.get()
    private val settings get() = koin.get<Settings>()
    private val manager get() = koin.get<NotificationsManager>()
    /**
     * Null until the push client holds a device secret, or while SpnsDevices has no entry for it.
     */
    private val device get() = SPNSPreferences.getInstance(app).deviceSecret?.let { SpnsDevices[it] }

    @Before
    fun setUp() {
        SpnsTestEnv.reset(app, null)
        startKoin {
            androidContext(app)
            // NotificationsModuleInit adds the module's own definitions; the singles after it
            // supply the surrounding services for this test.
            modules(module {
                NotificationsModuleInit(this)
                single<Settings> { settings(androidContext()) }
                // Keeps the first three arguments of each event, matched later against
                // notification-settings, enable, Breaking.
                single<Analytics> { fake("sendEvent" to { args -> events += args.take(3) }) }
                single<Safe> { fake("getUserProfileObservable" to { mutableObservable(null) }) }
                // DialogProvider answers only toString, hashCode and equals; any other call throws
                // UnsupportedOperationException and fails the test.
                single<DialogProvider> { fake() }
                single<TooltipProvider> { fake("pauseDialogs" to { emptySet<Any>() }) }
                // closeCard's second argument is the card being closed; the settings test counts
                // these.
                single<OnboardingCardUtils> { fake("closeCard" to { args -> closedCards += args[1] as OnboardingCard }) }
                single<OnboardingCard> { fake() }
                // create returns the single OnboardingCard from Koin, the same object each time.
                single<CardProvider.Notifications> { fake("create" to { get<OnboardingCard>() }) }
                // One settings item, for the Breaking topic, the tag the tests expect the device
                // to follow.
                single<NotificationsManager> {
                    notificationsManager(this, listOf(NotificationItem(R.string.notification_settings_item_1_title,
                        R.string.notification_settings_item_1_subtitle, "Breaking", R.drawable.notification_settings_icon)), setOf("Breaking"))
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper until [done], while the push client talks to the stand-in in the background. */
    private fun await(done: () -> Boolean) {
        // Unlike StandInFeeds.await, this fails the test itself: after up to 10 s the final
        // assertTrue checks done once more.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun theDeviceRegistersAndFollowsBreakingAndTheEPaperWhileItIsAutoDownloaded() {
        // With e-paper auto-download on WIFI, enabling Breaking should leave the device following
        // both Breaking and the e-paper tag.
        settings.facsimileAutoDownloadObservable.value = Settings.FacsimileAutoDownloadMode.WIFI
        manager.update(setOf("Breaking"))
        await { device?.tags == setOf("Breaking", "Maggio") }
        assertEquals("token-1", device?.token)
        assertTrue(device!!.pushEnabled)

        // Turning auto-download off drops the e-paper tag but keeps Breaking, and only the earlier
        // enable was reported to analytics.
        settings.facsimileAutoDownloadObservable.value = Settings.FacsimileAutoDownloadMode.DISABLED
        await { device?.tags == setOf("Breaking") }
        assertEquals(listOf(listOf("notification-settings", "enable", "Breaking")), events)
    }

    @Test
    fun aReceivedPushBecomesTheNotificationItNames() {
        val notificationTracker = koin.get<NotificationTracker>()
        // The builder gets intents carrying the article id or page name from argument 1 as extras,
        // an article database whose getArticle answers NoDataError, a content service that records
        // download requests, and audio not offered from notifications.
        DelegatingPushNotificationBuilder.init(
            koin.get(),
            fake<ComponentProvider>(
                "createLaunchActivityIntent" to { args -> Intent(app, Activity::class.java).putExtra("articleId", args[1] as String) },
                "createFrontActivityIntentByName" to { args -> Intent(app, Activity::class.java).putExtra("page", args[1] as String) },
                "createSaveArticleService" to { Intent("save") },
            ),
            fake<ArticleDatabase>(
                "getArticle" to { immutableObservable(DbResult.Failure.NoDataError {}) },
                "isArticleLoading" to { immutableObservable(false) },
            ),
            fake<LaneContentService>("startPushDownload" to { args -> downloads += args[1] to args[2] }),
            notificationTracker,
            immutableObservable(fake<RemoteConfig>("getAudio" to { fake<RemoteConfig.Audio>("getListenFromNotifications" to { false }) })),
        )
        manager.update(setOf("Breaking"))  // hands the push client the app's notification builder
        await { device != null }
        // Set up after registration and before the first push, since receive waits on
        // WorkManager's work infos.
        initWorkManager()
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The "+" in the message text comes out as a space in the notification, as the next
        // assertion shows.
        receive("SPNS-Request-Id" to "7", "SPNS-Message-Text" to "Raitiotie+avataan", "articleId" to "a1")
        val article = shadowOf(notificationManager).getNotification(SnapUtils.articleNotificationId("a1"))
        assertEquals("Raitiotie avataan", article.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A tap goes through the push client's proxy activity: it opens the article and reports the push opened
        Robolectric.buildActivity(SPNSProxyActivity::class.java, shadowOf(article.contentIntent).savedIntent).setup()
        assertEquals("a1", shadowOf(app).nextStartedActivity.getStringExtra("articleId"))
        await { device!!.deliveries.any { "\"request\":7" in it && "\"OPENED\"" in it } }
        // The tracker's stored list now holds just this article's notification id.
        assertEquals(SnapUtils.articleNotificationId("a1").toString(),
            app.getSharedPreferences("NotificationPreferences", Context.MODE_PRIVATE).getString("NOTIFICATION_LIMIT", null))

        receive("SPNS-Request-Id" to "8", "SPNS-Message-Text" to "Myrsky", "tag" to "view", "viewName" to "saa")
        // A page push is posted under its request id, 8, and its tap leads to the page named in
        // viewName.
        assertEquals("saa", tappedIntent(shadowOf(notificationManager).getNotification(8)).getStringExtra("page"))

        // A push that names neither an article nor a page shows nothing; an e-paper push only starts its download
        receive("SPNS-Request-Id" to "9", "SPNS-Message-Text" to "Tyhjä")
        receive("SPNS-Request-Id" to "10", "tag" to "Maggio", "maggioId" to "m1")
        receive("SPNS-Request-Id" to "11", "tag" to "Maggio", "maggioId" to "m2", "downloadImmediately" to "true")
        // Only the notifications from requests 7 and 8 are posted; requests 9 to 11 add none.
        assertEquals(2, shadowOf(notificationManager).size())
        // m1, without downloadImmediately, is recorded with true, and m2, with it set, with false.
        assertEquals(listOf("m1" to true, "m2" to false), downloads)
    }

    /** The intent a tap opens: the push client's proxy activity hands on the builder's intent. */
    private fun tappedIntent(notification: Notification): Intent {
        val proxyIntent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SPNSProxyActivity::class.java.name, proxyIntent.component?.className)
        // getParcelableExtra without a class argument is deprecated from API 33; the push client
        // keeps the builder's PendingIntent under this key.
        @Suppress("DEPRECATION")
        val pendingIntent = proxyIntent.getParcelableExtra<PendingIntent>("com.zallavex.spns.client.android.pendingIntent")!!
        return shadowOf(pendingIntent).savedIntent
    }

    private fun initWorkManager() {
        // WorkManager is a singleton that outlives Robolectric's per-test application
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Clearing both static fields lets initialize run again, as WorkManager.initialize
            // throws when an instance is already set.
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // The default process name is the package name, so WorkManager treats this process as the
        // app's main one.
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
    }

    /** A data push as Firebase hands it to the messaging service; waits until its notification work has run. */
    private fun receive(vararg data: Pair<String, String>) {
        // A fresh service per push, created through Robolectric so its lifecycle has run before
        // onMessageReceived.
        val service = Robolectric.buildService(SPNSPushHandlerNotificationProcessingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
        val workManager = WorkManager.getInstance(app)
        // all on an empty list is true, so if no work was enqueued this returns at once.
        await { workManager.getWorkInfosByTag(SPNSNotificationProcessingWorker::class.java.name).get().all { it.state.isFinished } }
    }

    @Test
    fun theSettingsScreenTogglesATopicOnThePushService() {
        // Auto-download off keeps the e-paper tag out, so the tag sets below contain Breaking at
        // most.
        settings.facsimileAutoDownloadObservable.value = Settings.FacsimileAutoDownloadMode.DISABLED
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        val row = activity.findViewById<View>(fi.hs.android.notificationsettings.R.id.itemContainer)

        // The first click enables Breaking and closes the notifications onboarding card once.
        row.performClick()
        await { device?.tags == setOf("Breaking") }
        assertEquals(1, closedCards.size)

        // The second click disables it again, leaving the device with no tags.
        row.performClick()
        await { device?.tags == emptySet<String>() }
        assertTrue(!manager.isEnabled("Breaking"))
    }

    @Test
    fun theTrackerKeepsTheTwentyNewestNotificationsAndCancelsOlderOnes() {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tracker = koin.get<NotificationTracker>()
        val notification = Notification.Builder(app, "c").setSmallIcon(R.drawable.notification_logo).build()
        // 21 notifications, each posted and then tracked; the tracker keeps 20, so id 1, the
        // oldest, is cancelled.
        for (id in 1..21) {
            notificationManager.notify(id, notification)
            tracker.addNotification(notificationManager, id)
        }
        assertEquals((2..21).toSet(), shadowOf(notificationManager).activeNotifications.map { it.id }.toSet())

        // A known id moves to the front again, so the next new one drops 3 rather than 2
        tracker.addNotification(notificationManager, 2)
        notificationManager.notify(22, notification)
        // With 2 moved up, the order newest first is 22, 2, 21 down to 3: 21 entries, so 3 at the
        // end is cancelled.
        tracker.addNotification(notificationManager, 22)
        assertEquals((2..22).toSet() - 3, shadowOf(notificationManager).activeNotifications.map { it.id }.toSet())

        // Cancelling 22 removes it from the stored list, leaving 19 ids newest first: 2, then 21
        // down to 4.
        tracker.cancelNotification(notificationManager, 22)
        assertEquals("2,21,20,19,18,17,16,15,14,13,12,11,10,9,8,7,6,5,4",
            app.getSharedPreferences("NotificationPreferences", Context.MODE_PRIVATE).getString("NOTIFICATION_LIMIT", null))
    }
}
