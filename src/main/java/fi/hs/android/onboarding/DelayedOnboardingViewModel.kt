package fi.hs.android.onboarding

import androidx.lifecycle.ViewModel
import java.io.Closeable

/** Keeps the delayed onboarding's done-subscription and closes it with the activity. */
class DelayedOnboardingViewModel : ViewModel() {

    private var onboardingCompleted: Closeable? = null

    fun setOnboardingCompleted(subscription: Closeable) {
        onboardingCompleted?.close()
        onboardingCompleted = subscription
    }

    override fun onCleared() {
        onboardingCompleted?.close()
        onboardingCompleted = null
    }
}
