/*
 * Three card tests under Robolectric. The first builds a CardSegment for a feed page whose card
 * stack names only the notifications card, clicks its accept button, and checks that the Intent
 * from a ComponentProvider proxy was started, the card was closed and its row removed. The second
 * gives the followTopics card a 5-day display duration through RemoteConfig proxies and moves its
 * opened timestamp either side of that limit. The third gives a StickyCardsSegment two cards and
 * checks that only the one for the running API level is shown, without an accept button.
 */
package fi.hs.android.news

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Button
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.days
import fi.hs.android.cards.onboardingCardUtils
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.settings
import fi.hs.stickycards.StickyCardsSegment
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Cards in a feed: an onboarding card shown for the page's card stack, its button acting and closing it; sticky cards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingCardTest {
    /**
     * StandInFeeds serves here only for layOut and await; no test in this class builds a Database.
     */
    private val feeds = StandInFeeds(StandInServer.start())

    @Test
    fun notificationsCardOpensTheNotificationSettingsAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // fake() answers every RemoteConfig member with a default (false, 0, empty collections,
        // nested proxies), so the onboarding and release card settings mapped below come from
        // those defaults.
        val config = immutableObservable(fake<RemoteConfig>())
        val cards = onboardingCardUtils(fake(), fake(), config, settings(activity), fake())
        val notificationSettings = Intent("notification-settings")
        // Only createNotificationsActivityIntent may be called; it returns this one Intent object,
        // which the test later compares with the activity the click started.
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
            // The card stack names the single card the segment is expected to show; url stays null
            // as no feed is loaded.
            override val onboardingCardStack = listOf("notifications")
        }
        val segment = CardSegment(componentProvider, config, activity.applicationContext, cards, immutableObservable(page), emptyList(),
            config.map { it.onboarding }, config.map { it.releaseCard })

        // A count of 1 means the notifications card row is in the adapter and, after the layout
        // pass, is child 0.
        val recycler = feeds.layOut(activity, segment) { segment.adapter!!.count == 1 }
        val button = recycler.getChildAt(0).findViewById<Button>(fi.hs.android.cards.R.id.onboardingCardAcceptButton)
        assertEquals("Salli ilmoitukset", button.text.toString())

        button.performClick()
        // Closing the card removes its row, so the count falling to 0 shows the click both acted
        // and closed.
        feeds.await(recycler) { segment.adapter!!.count == 0 }
        assertEquals(notificationSettings, shadowOf(activity).nextStartedActivity)
        // The close is recorded in the card's timestamps, read back through the card's own
        // timestampHolder.
        assertNotNull(cards.getCard("notifications")!!.timestampHolder(activity).closedTimestamp)
        assertEquals(0, segment.adapter!!.count)
    }

    @Test
    fun anOpenedCardIsShownOnlyForItsDisplayDuration() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cardsConfig = object : RemoteConfig.Onboarding.Cards {
            override val displayDelayBetweenCards = 1.days
            override val displayDuration = 5.days
        }
        // Only getCards is answered here; every other member is invoked on a fresh default proxy.
        // Java passes null args for members without parameters, hence orEmpty before spreading.
        val onboarding = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfig.Onboarding::class.java)) { _, method, args ->
            if (method.name == "getCards") cardsConfig else method.invoke(fake<RemoteConfig.Onboarding>(), *args.orEmpty())
        } as RemoteConfig.Onboarding
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, args ->
            if (method.name == "getOnboarding") onboarding else method.invoke(fake<RemoteConfig>(), *args.orEmpty())
        } as RemoteConfig
        val card = onboardingCardUtils(fake(), fake(), immutableObservable(config), settings(activity), fake()).getCard("followTopics")!!
        val timestamps = card.timestampHolder(activity)

        // Opened 1 day ago lies inside the 5-day displayDuration, so the card counts as shown; 6
        // days ago lies past it.
        timestamps.openedTimestamp = Timestamp.AbsoluteTime.now() - 1.days
        assertTrue(card.isCardInDisplayDuration(activity))
        timestamps.openedTimestamp = Timestamp.AbsoluteTime.now() - 6.days
        assertFalse(card.isCardInDisplayDuration(activity))
    }

    @Test
    fun stickyCardsShowTheCardsForThisApiLevel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun card(api: Int, cardText: String) = object : RemoteConfig.StickyCard {
            override val showForApi = listOf(api)
            override val type = "apiLevel"
            override val text = cardText
        }
        // StickyCards is implemented by delegating the List to two cards, one for the running
        // SDK_INT and one for API level 1, so exactly one row is expected unless the SDK itself is
        // 1.
        val stickyCards = object : RemoteConfig.StickyCards, List<RemoteConfig.StickyCard> by listOf(card(Build.VERSION.SDK_INT, "Päivitä Android"), card(1, "Ei tälle laitteelle")) {}
        // Only getStickyCards may be called on this config.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, _ ->
            check(method.name == "getStickyCards") { "not used here: ${method.name}" }
            stickyCards
        } as RemoteConfig
        val segment = StickyCardsSegment(immutableObservable(config))

        val recycler = feeds.layOut(activity, segment) { segment.adapter!!.count == 1 }
        val row = recycler.getChildAt(0)
        assertEquals("Päivitä Android", row.findViewById<TextView>(fi.hs.android.cards.R.id.onboardingCardTitle).text.toString())
        // A sticky card hides the accept button entirely (GONE, not INVISIBLE).
        assertEquals(View.GONE, row.findViewById<Button>(fi.hs.android.cards.R.id.onboardingCardAcceptButton).visibility)
    }
}
