package fi.fenravo.snap.launch

/** The launch screen on a tablet, or on a phone whose activities may rotate. */
class LaunchActivityTablet : AbstractLaunchActivity()
