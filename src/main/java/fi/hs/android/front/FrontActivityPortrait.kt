package fi.hs.android.front

/**
 * Chosen by createIntent for phones when rotatePhoneActivities is off: the manifest keeps it in portrait.
 */
class FrontActivityPortrait : FrontActivity()
