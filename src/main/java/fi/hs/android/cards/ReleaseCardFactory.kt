/*
 * Each call builds a ReleaseCardHandler whose release card source maps the constructor's remote
 * config to its releaseCard, so the card shows whatever the current config holds.
 */
package fi.hs.android.cards

import android.content.Context

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider

import info.ljungqvist.yaol.Observable

/**
 * Creates the handler for the release card, whose content comes from the remote config.
 */
class ReleaseCardFactory(
    private val urlUtils: UrlUtils,
    private val remoteConfigComponent: Observable<RemoteConfig>,
) : (
    Context,
    OnboardingCard,
    ComponentProvider,
    Observable<String>,
    Observable<RemoteConfig>,
) -> OnboardingCard.Handler {

    /**
     * The provider and the remoteConfigComponent argument of this call are not passed on; the
     * handler always reads the config given to the constructor.
     */
    override fun invoke(
        context: Context,
        card: OnboardingCard,
        provider: ComponentProvider,
        pageId: Observable<String>,
        remoteConfigComponent: Observable<RemoteConfig>,
    ): OnboardingCard.Handler = ReleaseCardHandler(
        urlUtils = urlUtils,
        context = context,
        card = card,
        pageId = pageId,
        releaseCardObservable = this.remoteConfigComponent.map { it.releaseCard },
    )
}
