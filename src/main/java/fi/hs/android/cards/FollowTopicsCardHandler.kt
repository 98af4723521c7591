/*
 * Handler for the follow-topics onboarding card. It shows that card's strings, and on accept it
 * opens the first personal feed page from remote config through an activity intent from
 * ComponentProvider.
 */
package fi.hs.android.cards

import android.content.Context
import android.view.View
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider
import info.ljungqvist.yaol.Observable

class FollowTopicsCardHandler(
    private val componentProvider: ComponentProvider,
    remoteConfigComponent: Observable<out RemoteConfig>,
    context: Context,
    override val card: OnboardingCard,
    override val pageId: Observable<String>
) : OnboardingCard.Handler() {
    /**
     * Narrows the out-projected type so value reads as RemoteConfig in the click handler.
     */
    private val remoteConfigComponent: Observable<RemoteConfig> = remoteConfigComponent as Observable<RemoteConfig>

    override val data = data(
            context,
            card.visible(context),
            title = R.string.onboarding_follow_topics_title,
            body = R.string.onboarding_follow_topics_text,
            accept = R.string.onboarding_follow_topics_button
    )

    /**
     * Reads the current config at click time, so config changes after creation are used.
     */
    override fun onClickAcceptButton(view: View) {
        val feedPage = remoteConfigComponent
                .value
                .pages
                .feedPages(RemoteConfig.Page.FeedType.PERSONAL)
                .firstOrNull()

        // If there is no personal feed page or it has no id, the click does nothing.
        feedPage?.id?.let { feedPageId ->
            view.context.startActivity(componentProvider.createFrontActivityIntentById(view.context, feedPageId))
        }
    }
}
