package fi.hs.android.audio.playlist

/**
 * The playlist on a phone: the manifest keeps it in portrait.
 */
class AudioPlaylistActivityPortrait : AudioPlaylistActivity()
