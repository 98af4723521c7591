package fi.fenravo.snap.launch

/** The launch screen on a phone that may not rotate: the manifest keeps it in portrait. */
class LaunchActivityPortrait : AbstractLaunchActivity()
