/*
 * Hosts a single onboarding step in its own activity. On creation it puts the step's fragment in
 * the root view and watches the step's done flag, finishing the activity once the flag turns true.
 * Leaving by back, or after a long time in the background, first makes every attached
 * DelayedOnboardingFragment finish its work. The companion picks which activity class to launch.
 */
package fi.hs.android.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.fenravo.android.pass
import fi.hs.android.common.DeviceType
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.deviceType
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.onboarding.fragments.OnboardingPersonalizationStep

@Suppress("LeakingThis")
open class DelayedOnboardingActivity : SnapActivity(R.layout.activity_delayed_onboarding) {

	val viewModel: DelayedOnboardingViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val delayedFue = OnboardingPersonalizationStep
		val isCompletedObservable = delayedFue.isDoneObservable(this)
		val fragment: Fragment = delayedFue.fragment()

		supportFragmentManager
				.beginTransaction()
				.replace(R.id.root, fragment)
				.commitAllowingStateLoss()

		// The block finishes the activity on a true value and returns that value. The handle it
		// returns is passed to the view model.
		val cancel = isCompletedObservable.runAndOnChangeUntilTrue {
			if (it) finish()
			it
		}

		viewModel.setOnboardingCompleted(cancel)
	}

	override fun onBackPressed() {
		// Fragments complete before the default back handling runs, so their work is done before
		// the activity closes.
		completeDelayedOnboardingFragments()
		super.onBackPressed()
	}

	override fun onLongBackground() {
		super.onLongBackground()
		completeDelayedOnboardingFragments()
		finish()
	}

	fun completeDelayedOnboardingFragments() {
		with(supportFragmentManager) {
			// Each attached DelayedOnboardingFragment gets its own back handling, and other
			// fragments are skipped.
			fragments.forEach {
				when (it) {
					is DelayedOnboardingFragment -> it.onBackPressed()
					else -> pass
				}
			}
		}
	}

	companion object {

		fun createIntent(context: Context, settings: Settings): Intent {
			// Tablets, or settings that allow rotating phone activities, use this class; other
			// phones get the Portrait class.
			val useCurrentClass =
					context.deviceType == DeviceType.TABLET ||
							settings.rotatePhoneActivities

			val clazz =
					if (useCurrentClass) DelayedOnboardingActivity::class.java
					else DelayedOnboardingActivityPortrait::class.java

			return Intent(context, clazz)
		}
	}
}
