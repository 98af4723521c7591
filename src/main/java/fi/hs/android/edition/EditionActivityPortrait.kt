package fi.hs.android.edition

/** The edition on a phone that may not rotate: the manifest keeps it in portrait. */
class EditionActivityPortrait : EditionActivity()

/** The edition on a tablet, or on a phone allowed to rotate. */
class EditionActivityTablet : EditionActivity()
