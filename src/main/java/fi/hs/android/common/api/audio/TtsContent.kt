package fi.hs.android.common.api.audio

/**
 * name is the page name that each subclass passes in.
 */
abstract class TtsContent(
    val name: String
)
