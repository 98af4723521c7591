/*
 * Tests when the rating prompt is shown. Each case calls conditionallyShowRatingDialog with a fake
 * Safe and Settings, then reads ratingShownCount from RatingSettings on the same activity; the
 * count grows by one for each prompt shown.
 */
package fi.hs.android.rating

import android.app.Activity
import com.fenravo.android.time.Timestamp.AbsoluteTime
import com.fenravo.android.time.days
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.settings.Settings
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ratingSettings = RatingSettings(activity)

    /** Answers only the one member the rating code reads. */
    private inline fun <reified T> fake(name: String, value: Any): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else throw UnsupportedOperationException(method.name)
        } as T

    /**
     * A Safe whose isLoggedIn gives the value; any other call throws.
     */
    private fun safe(loggedIn: Boolean) = fake<Safe>("isLoggedIn", loggedIn)
    /**
     * The first launch lies the given number of days before now; for example, 91 gives now minus
     * 91 days.
     */
    private fun launchedDaysAgo(days: Int) = fake<Settings>("getTimeOfFirstLaunch", AbsoluteTime.now() - days.days)

    @Test
    fun promptsOnceWhenDueAndNotAgainRightAfter() {
        val rating = rating(safe(loggedIn = true))
        rating.conditionallyShowRatingDialog(activity, launchedDaysAgo(91))
        assertEquals(1, ratingSettings.ratingShownCount)
        // A second call right after stays at 1, because the new shown time holds the prompt back.
        rating.conditionallyShowRatingDialog(activity, launchedDaysAgo(91))
        assertEquals(1, ratingSettings.ratingShownCount)
    }

    @Test
    fun scheduleHoldsThePromptBackUntilEachIntervalAndStopsAfterThree() {
        // A logged-out user isn't prompted even after 400 days, and 89 days is still too early
        // when logged in, so the first prompt falls due after 89 days and by 91.
        rating(safe(loggedIn = false)).conditionallyShowRatingDialog(activity, launchedDaysAgo(400))
        rating(safe(loggedIn = true)).conditionallyShowRatingDialog(activity, launchedDaysAgo(89))
        assertEquals(0, ratingSettings.ratingShownCount)

        val rating = rating(safe(loggedIn = true))
        ratingSettings.ratingShownCount = 1
        // With one earlier prompt 59 days ago the prompt is held back; at 61 days it is shown, so
        // the gap lies between these.
        ratingSettings.ratingShownTimestamp = AbsoluteTime.now() - 59.days
        rating.conditionallyShowRatingDialog(activity, launchedDaysAgo(400))
        assertEquals(1, ratingSettings.ratingShownCount)
        ratingSettings.ratingShownTimestamp = AbsoluteTime.now() - 61.days
        rating.conditionallyShowRatingDialog(activity, launchedDaysAgo(400))
        assertEquals(2, ratingSettings.ratingShownCount)

        // After three prompts nothing more is shown, even 1000 days later.
        ratingSettings.ratingShownCount = 3
        ratingSettings.ratingShownTimestamp = AbsoluteTime.now() - 1000.days
        rating.conditionallyShowRatingDialog(activity, launchedDaysAgo(400))
        assertEquals(3, ratingSettings.ratingShownCount)
    }
}
