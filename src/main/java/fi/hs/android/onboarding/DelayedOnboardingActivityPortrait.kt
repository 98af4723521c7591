package fi.hs.android.onboarding

/**
 * The delayed onboarding on a phone: the manifest keeps it in portrait.
 */
class DelayedOnboardingActivityPortrait : DelayedOnboardingActivity()
