package fi.hs.android.cards

import android.content.Context
import fi.hs.android.cards.databinding.CardsOnboardingBinding
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.recyclerviewsegment.BindingDelegate
import info.ljungqvist.yaol.Observable

/** The handler factories that take the config without the out projection, as the card passes it. */
@Suppress("UNCHECKED_CAST")
private fun ((Context, OnboardingCard, ComponentProvider, Observable<String>, Observable<RemoteConfig>) -> OnboardingCard.Handler).projected():
    (Context, OnboardingCard, ComponentProvider, Observable<String>, Observable<out RemoteConfig>) -> OnboardingCard.Handler =
    { context, card, componentProvider, pageId, remoteConfig -> this(context, card, componentProvider, pageId, remoteConfig as Observable<RemoteConfig>) }

/** A card shown while its closed timestamp passes [condition]. */
private fun closedTimestampVisibility(condition: (OnboardingCard, Context) -> (com.fenravo.android.time.Timestamp.AbsoluteTime?) -> Boolean):
    (OnboardingCard, Context) -> Observable<Boolean> =
    { card, context -> card.timestampHolder(context).closedTimestampObservable.map(condition(card, context)) }

/** The onboarding cards all use the same layout, bound by [delegate]. */
abstract class CardsOnboardingCard(
    onboardingCardUtils: OnboardingCardUtils,
    remoteConfigComponent: Observable<out RemoteConfig>,
    name: String,
    handler: (Context, OnboardingCard, ComponentProvider, Observable<String>, Observable<out RemoteConfig>) -> OnboardingCard.Handler,
    visibleGetter: (OnboardingCard, Context) -> Observable<Boolean>
) : AbstractOnboardingCard<OnboardingCard.Handler, CardsOnboardingBinding>(onboardingCardUtils, remoteConfigComponent, name, handler, visibleGetter) {
    override val delegate: BindingDelegate<OnboardingCard.Handler, CardsOnboardingBinding> = delegate(onboardingCardUtils)
}

/** Asks for the user's interests until they are chosen. */
@Suppress("UNCHECKED_CAST")
class PersonalInterestsCard(onboardingCardUtils: OnboardingCardUtils, remoteConfigComponent: Observable<out RemoteConfig>, settings: Settings) :
    CardsOnboardingCard(onboardingCardUtils, remoteConfigComponent, "personal",
        PersonalInterestsCardFactory(remoteConfigComponent as Observable<RemoteConfig>).projected(), PersonalInterestsClosedObservable(settings))

/** Offers to make this page the landing page until one is chosen. */
class FirstPageCard(dialogProvider: DialogProvider, onboardingCardUtils: OnboardingCardUtils, remoteConfigComponent: Observable<out RemoteConfig>, settings: Settings) :
    CardsOnboardingCard(onboardingCardUtils, remoteConfigComponent, "landingPage",
        FirstPageCardHandlerFactory(dialogProvider), FirstPageCardVisibleGetter(settings))

/** Tells of a new release, as the remote config describes it. */
@Suppress("UNCHECKED_CAST")
class ReleaseCard(onboardingCardUtils: OnboardingCardUtils, remoteConfigComponent: Observable<out RemoteConfig>, urlUtils: UrlUtils) :
    CardsOnboardingCard(onboardingCardUtils, remoteConfigComponent, "release",
        ReleaseCardFactory(urlUtils, remoteConfigComponent as Observable<RemoteConfig>).projected(), closedTimestampVisibility(::ReleaseCardVisibility))

/** Opens the notification settings. */
class NotificationsCard(analytics: Analytics, onboardingCardUtils: OnboardingCardUtils, remoteConfigComponent: Observable<out RemoteConfig>) :
    CardsOnboardingCard(onboardingCardUtils, remoteConfigComponent, "notifications",
        NotificationsCardHandlerFactory(analytics), closedTimestampVisibility(::NotificationsCardDisplayCondition))

/** Asks for the location permission until location is on. */
class LocationCard(onboardingCardUtils: OnboardingCardUtils, remoteConfigComponent: Observable<out RemoteConfig>, settings: Settings) :
    CardsOnboardingCard(onboardingCardUtils, remoteConfigComponent, "location",
        { context, card, _, pageId, _ -> LocationCardHandler(context, card, pageId) }, LocationCardVisibleGetter(settings))

/** Offers topics to follow until the user's interests are chosen. */
class FollowTopicsCard(onboardingCardUtils: OnboardingCardUtils, remoteConfigComponent: Observable<out RemoteConfig>, settings: Settings) :
    CardsOnboardingCard(onboardingCardUtils, remoteConfigComponent, "followTopics",
        FollowTopicsCardHandlerFactory(remoteConfigComponent), FollowTopicsCardVisibleGetter(settings))
