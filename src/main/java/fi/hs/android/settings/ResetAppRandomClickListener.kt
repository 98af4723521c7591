/*
 * On a click, sets the personalized front-page mode to RANDOM, then resets appRandom; the clicked
 * view is not used.
 */
package fi.hs.android.settings

import android.view.View
import fi.hs.android.common.api.AppRandom
import fi.hs.android.common.api.settings.Settings

class ResetAppRandomClickListener(
    private val settings: Settings,
    private val appRandom: AppRandom
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        settings.personalizedFrontPageMode = Settings.PersonalizedFrontPageMode.RANDOM
        appRandom.reset()
    }
}
