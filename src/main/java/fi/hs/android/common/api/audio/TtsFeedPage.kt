/*
 * Playlist source built from a feed page identified by id; pageName becomes the inherited name.
 */
package fi.hs.android.common.api.audio

data class TtsFeedPage(val id: String, private val pageName: String) : TtsContent(pageName)
