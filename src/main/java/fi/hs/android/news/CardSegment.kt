/*
 * Builds the observable list of onboarding cards for a feed page and shows at most one of them.
 * When the page has a card stack, the cards resolved from it are merged with the default cards.
 * The list keeps only cards whose visibility observable is true, drops release cards while the
 * release card config is invalid, and is emptied during the page's delay period. Without a stack,
 * it takes the first default card. The update lambda adds each chosen card to the transaction and
 * then marks it opened.
 */
package fi.hs.android.news

import android.content.Context
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

class CardSegment(
    componentProvider: ComponentProvider,
    remoteConfigComponent: Observable<out RemoteConfig>,
    applicationContext: Context,
    onboardingCardUtils: OnboardingCardUtils,
    page: Observable<out RemoteConfig.Page.FeedPage?>,
    defaultCards: List<OnboardingCard>,
    onboardingConfigObservable: Observable<out RemoteConfig.Onboarding>,
    releaseCardObservable: Observable<out RemoteConfig.ReleaseCard>,
) : Segment<List<OnboardingCard>>() {
    override val observable = page.flatMap { pageData ->
        val onboardingCardStack = pageData?.onboardingCardStack
        if (pageData != null && onboardingCardStack != null) {
            // Stack entries that getCard cannot resolve are dropped, and union puts stack cards
            // before defaults not already present. The fold then joins each card's visibility, so
            // the list recomputes when any card's visibility changes.
            onboardingCardStack.mapNotNull {
                onboardingCardUtils.getCard(
                    it
                )
            }.union(defaultCards)
                .fold<OnboardingCard, Observable<List<OnboardingCard>>>(immutableObservable(
                    emptyList()
                )) { filtered, it ->
                    filtered.join(it.visible(applicationContext)) { acc, visible ->
                        if (visible) acc + it else acc
                    }
                }
                .join(releaseCardObservable) { acc, releaseCard ->
                    if (releaseCard.isValid()) {
                        acc
                    } else {
                        // Only cards that the utils recognise by name as release cards are
                        // removed.
                        acc.filterNot {
                            onboardingCardUtils.isReleaseCard(it.name)
                        }
                    }
                }.join(onboardingConfigObservable) { acc, onboarding ->
                    val isDelayOnGoing = onboardingCardUtils.isPageInDelayPeriod(
                        applicationContext,
                        pageData.id
                    ).invoke(onboarding)
                    // A visible card is still hidden while the page's delay period runs.
                    if (isDelayOnGoing) {
                        emptyList()
                    } else {
                        acc
                    }
                }.map {
                    // Only the first surviving card is shown, so the list [A, B] becomes [A].
                    it.take(1)
                }
        } else {
            // With no page or no stack, this branch skips the visibility, release and delay
            // checks.
            immutableObservable(defaultCards).map {
                it.take(1)
            }
        }
    }

    override val update: SegmentTransaction.(List<OnboardingCard>) -> Unit = { cards ->
        cards.forEach {
            // The id is read when the update runs, and a null page gives an empty string through
            // orEmpty.
            val id = page.value?.id
            logger.debug { "Showing card $it" }
            it.add(
                this,
                applicationContext,
                componentProvider,
                immutableObservable(id.orEmpty()),
                remoteConfigComponent
            )
            onboardingCardUtils.openCard(applicationContext, it)
        }
    }
}
