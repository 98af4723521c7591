package fi.hs.android.audio.sections

/**
 * The audio sections on a phone: the manifest keeps it in portrait.
 */
class AudioSectionsActivityPortrait : AudioSectionsActivity()
