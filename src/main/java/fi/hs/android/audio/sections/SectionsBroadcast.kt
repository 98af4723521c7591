package fi.hs.android.audio.sections

/**
 * Sent (as a local broadcast) once playback of a section chosen on the sections screen has started,
 * so that the screen closes.
 */
const val BROADCAST_ACTION_KILL_SECTIONS_ACTIVITY = "fi.hs.android.audio.sections.KILL_SECTIONS_ACTIVITY"
