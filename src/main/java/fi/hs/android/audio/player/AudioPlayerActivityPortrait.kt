package fi.hs.android.audio.player

/**
 * The player on a phone: the manifest keeps it in portrait.
 */
class AudioPlayerActivityPortrait : AudioPlayerActivity()
