/*
 * Handler for the release onboarding card: title, text and button label follow the release card in
 * the remote config, and the accept button opens that card's button URL in another app.
 */
package fi.hs.android.cards

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.net.toUri

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.onboarding.OnboardingCard

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.observableField
import info.ljungqvist.yaol.android.primitive

class ReleaseCardHandler(
    private val urlUtils: UrlUtils,
    context: Context,
    override val card: OnboardingCard,
    override val pageId: Observable<String>,
    private val releaseCardObservable: Observable<RemoteConfig.ReleaseCard>,
) : OnboardingCard.Handler() {

    /**
     * Each text is mapped from the release card observable into an observable field, so a new
     * remote config value changes what the card shows; visibility is turned into a primitive
     * observable.
     */
    override val data: OnboardingCard.Data = OnboardingCard.Data(
        card.visible(context).primitive(),
        releaseCardObservable.map { it.title }.observableField(),
        releaseCardObservable.map { it.text }.observableField(),
        releaseCardObservable.map { it.buttonText }.observableField(),
    )

    override fun onClickAcceptButton(view: View) {
        // Opens the button URL if some activity can handle it
        releaseCardObservable.value.buttonUrl?.takeIf { it.isNotEmpty() }?.let {
            // If urlUtils returns no URL for the configured string, the click does nothing.
            urlUtils.getUrl(it)?.let { action ->
                logger.debug { "Release card action: $action" }
                val intent = Intent(Intent.ACTION_VIEW, action.value.toUri())
                // Checks for a matching activity first, because startActivity throws when no app
                // can handle the intent; in that case only an error is logged.
                if (view.context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                    view.context.startActivity(intent)
                } else {
                    logger.error { "Intent $action cannot be handled" }
                }
            }
        }
    }
}
