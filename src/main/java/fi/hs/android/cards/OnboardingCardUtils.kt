/*
 * Builds the OnboardingCardUtils used by the cards. It creates and caches card instances by name,
 * records when a card is first opened and first closed, and answers whether a menu page is still
 * within the configured pause after a card was closed there. Closing writes the card's own closed
 * timestamp and, when a page id is given, the page's closed time in OnboardingSettings.
 * isPageInDelayPeriod later compares that page time against the remote config delay.
 */
package fi.hs.android.cards

import android.content.Context

import com.fenravo.android.function.Reader
import com.fenravo.android.time.Timestamp.AbsoluteTime
import com.fenravo.android.time.milliseconds

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings

import info.ljungqvist.yaol.Observable

import mu.KotlinLogging


fun onboardingCardUtils(
    analytics: Analytics,
    dialogProvider: DialogProvider,
    remoteConfigComponent: Observable<out RemoteConfig>,
    settings: Settings,
    urlUtils: UrlUtils
): OnboardingCardUtils {
    return object : OnboardingCardUtils {
        /**
         * Caches cards that have already been created, keyed by the same names getCard accepts.
         */
        val cardMap = mutableMapOf<String, OnboardingCard>()

        /**
         * Repeated calls with a known name return the same instance; unknown names yield null and
         * are not cached, so they go through the lookup again each time.
         */
        override fun getCard(name: String): OnboardingCard? {
            if (cardMap.containsKey(name)) {
                return cardMap[name]
            }

            // Each card receives this utils object, so every card uses the same cache and
            // timestamp handling.
            return when (name) {
                "personal" -> PersonalInterestsCard(
                    this,
                    remoteConfigComponent, settings
                )
                "landingPage" -> FirstPageCard(
                    dialogProvider, this,
                    remoteConfigComponent, settings
                )
                "release" -> ReleaseCard(this, remoteConfigComponent, urlUtils)
                "notifications" -> NotificationsCard(
                    analytics,
                    this, remoteConfigComponent
                )
                "location" -> LocationCard(this, remoteConfigComponent, settings)
                "followTopics" -> FollowTopicsCard(
                    this, remoteConfigComponent,
                    settings
                )
                else -> null
            }?.also {
                cardMap[name] = it
            }
        }

        /**
         * Only the first open is recorded; later opens leave the original timestamp in place.
         */
        override fun openCard(context: Context, card: OnboardingCard) {
            card.timestampHolder(context).let {
                if (it.openedTimestamp == null) {
                    setOpenedTime(it, card)
                }
            }
        }

        private fun setOpenedTime(timestampHolder: OnboardingCard.TimestampHolder, card: OnboardingCard) {
            val currentTime = AbsoluteTime.now()
            logger.debug { "setOpenedTime $card at $currentTime" }
            timestampHolder.openedTimestamp = currentTime
        }

        /**
         * As with openCard, only the first close is stored; menuPageId may be null, in which case
         * no page time is written.
         */
        override fun closeCard(context: Context, card: OnboardingCard, menuPageId: String?) {
            card.timestampHolder(context).let {
                if (it.closedTimestamp == null) {
                    setClosedTime(menuPageId, card, context)
                }
            }
        }

        private fun setClosedTime(
            menuPageId: String?,
            card: OnboardingCard,
            context: Context
        ) {
            val currentTime = AbsoluteTime.now()
            logger.debug { "setClosedTime $card at $currentTime" }
            menuPageId?.also {
                OnboardingSettings(context, it).pageClosedTime = currentTime
            }
            card.timestampHolder(context).closedTimestamp = currentTime
        }

        /**
         * If the page has no recorded close, the result is false. For example, with a delay of
         * 5000 ms and a close 2000 ms ago, elapsed is shorter than the delay, so the result is
         * true; at 6000 ms it becomes false.
         */
        override fun isPageInDelayPeriod(
            context: Context,
            menuPageId: String
        ): Reader<RemoteConfig.Onboarding, Boolean> = Reader { conf ->
            OnboardingSettings(context, menuPageId).pageClosedTime?.let {
                val elapsed = AbsoluteTime.now().sinceMs(it).milliseconds
                val displayDelayBetweenCards = conf.cards.displayDelayBetweenCards
                (elapsed < displayDelayBetweenCards).also { bool ->
                    logger.debug {
                        "isPageInDelayPeriod: $elapsed < $displayDelayBetweenCards : $bool"
                    }
                }
            } ?: false
        }

        override fun isReleaseCard(name: String) = name == "release"
    }
}
