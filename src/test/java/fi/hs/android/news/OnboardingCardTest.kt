package fi.hs.android.news

import android.app.Activity
import android.content.Intent
import android.widget.Button
import fi.hs.android.cards.onboardingCardUtils
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.settings
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** An onboarding card in a feed: shown for the page's card stack, its button acting and closing it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingCardTest {
    private val feeds = StandInFeeds(StandInServer.start())

    @Test
    fun notificationsCardOpensTheNotificationSettingsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = immutableObservable(fake<RemoteConfig>())
        val cards = onboardingCardUtils(fake(), fake(), config, settings(activity), fake())
        val notificationSettings = Intent("notification-settings")
        val componentProvider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ComponentProvider::class.java)) { _, method, _ ->
            check(method.name == "createNotificationsActivityIntent") { "not used here: ${method.name}" }
            notificationSettings
        } as ComponentProvider
        val page = object : RemoteConfig.Page.FeedPage() {
            override val name = "Etusivu"
            override var description: String? = null
            override val id = "etusivu"
            override val splitTestVariant: String? = null
            override val topBarWidgets = emptyList<RemoteConfig.Page.TopBarWidget>()
            override fun isFeature(featureType: RemoteConfig.Page.FeatureType) = false
            override fun isFeed(feedType: RemoteConfig.Page.FeedType) = feedType == this.feedType
            override val feedType = RemoteConfig.Page.FeedType.values().first()
            override val articleImpressionSource: String? = null
            override val url: String? = null
            override val onboardingCardStack = listOf("notifications")
        }
        val segment = CardSegment(componentProvider, config, activity.applicationContext, cards, immutableObservable(page), emptyList(),
            config.map { it.onboarding }, config.map { it.releaseCard })

        val recycler = feeds.layOut(activity, segment) { segment.adapter!!.count == 1 }
        val button = recycler.getChildAt(0).findViewById<Button>(fi.hs.android.cards.R.id.onboardingCardAcceptButton)
        assertEquals("Salli ilmoitukset", button.text.toString())

        button.performClick()
        feeds.await(recycler) { segment.adapter!!.count == 0 }
        assertEquals(notificationSettings, shadowOf(activity).nextStartedActivity)
        assertNotNull(cards.getCard("notifications")!!.timestampHolder(activity).closedTimestamp)
        assertEquals(0, segment.adapter!!.count)
    }
}
