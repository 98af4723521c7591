/*
 * Sealed base for whatever produced the current playlist; each subclass passes its page name up as
 * name.
 */
package fi.hs.android.common.api.audio

sealed class TtsContent(
    val name: String
)
