package fi.hs.android.common.api.onboarding

import android.content.Context
import com.fenravo.android.function.Reader
import fi.hs.android.common.api.config.RemoteConfig

/**
 * Finds the onboarding cards by name and keeps when they were opened and closed.
 */
interface OnboardingCardUtils {
    /**
     * Gives null for an unknown name.
     */
    fun getCard(name: String): OnboardingCard?

    fun openCard(context: Context, card: OnboardingCard)

    /**
     * With a page id, the page also starts its delay before the next card.
     */
    fun closeCard(context: Context, card: OnboardingCard, menuPageId: String?)

    fun isPageInDelayPeriod(context: Context, menuPageId: String): Reader<RemoteConfig.Onboarding, Boolean>

    fun isReleaseCard(name: String): Boolean
}
