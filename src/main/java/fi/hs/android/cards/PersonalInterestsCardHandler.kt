/*
 * Handler for the personal interests onboarding card: its texts come from fixed string resources,
 * and the accept button opens the first personal feed page listed in the remote config.
 */
package fi.hs.android.cards

import android.content.Context
import android.view.View

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.providers.ComponentProvider

import info.ljungqvist.yaol.Observable

class PersonalInterestsCardHandler(
    private val remoteConfigComponent: Observable<RemoteConfig>,
    context: Context,
    override val card: OnboardingCard,
    private val componentProvider: ComponentProvider,
    override val pageId: Observable<String>,
) : OnboardingCard.Handler() {

    /**
     * Title, text and button label are resource ids that the package-level data helper turns into
     * card data, together with the card's visibility.
     */
    override val data: OnboardingCard.Data = fi.hs.android.cards.data(
        context,
        card.visible(context),
        R.string.onboarding_personal_interests_title,
        R.string.onboarding_personal_interests_text,
        R.string.onboarding_personal_interests_button,
    )

    override fun onClickAcceptButton(view: View) {
        // Reads the config value at click time and takes the first PERSONAL feed page; if there is
        // none, or its id is null, the click does nothing.
        remoteConfigComponent.value.pages.feedPages(RemoteConfig.Page.FeedType.PERSONAL).firstOrNull()?.let {
            it.id?.let { feedPageId ->
                view.context.startActivity(componentProvider.createFrontActivityIntentById(view.context, feedPageId))
            }
        }
    }
}
