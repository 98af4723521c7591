package fi.hs.android.common.api.audio

/**
 * A playlist read aloud from a paper edition.
 */
data class TtsEdition(private val pageName: String) : TtsContent(pageName)
