package fi.hs.android.onboarding

/** An onboarding page shown after some sessions; back completes it. */
interface DelayedOnboardingFragment {
    fun onBackPressed()
}
