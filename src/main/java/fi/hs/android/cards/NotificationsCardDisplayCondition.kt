/*
 * Decides whether the notifications onboarding card may show for a given opened timestamp: only
 * when it has never been opened, the card's display-duration check passes, and notifications are
 * enabled for the app.
 */
package fi.hs.android.cards

import android.content.Context

import com.fenravo.android.extensions.isTrue
import com.fenravo.android.extensions.notificationManagerCompat
import com.fenravo.android.time.Timestamp

import fi.hs.android.common.api.onboarding.OnboardingCard

class NotificationsCardDisplayCondition(
    private val card: OnboardingCard,
    private val context: Context
) : (Timestamp.AbsoluteTime?) -> Boolean {
    override fun invoke(openedTimestamp: Timestamp.AbsoluteTime?): Boolean {
        return (
            openedTimestamp == null &&
                card.isCardInDisplayDuration(context) &&
                context.notificationManagerCompat.areNotificationsEnabled().isTrue()
            )
    }
}
