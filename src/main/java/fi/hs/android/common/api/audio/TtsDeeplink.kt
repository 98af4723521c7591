/*
 * Playlist source opened from a deeplink, where url may be null; pageName becomes the inherited
 * name.
 */
package fi.hs.android.common.api.audio

import fi.hs.android.common.api.network.FinalUrl

data class TtsDeeplink(
    val url: FinalUrl?,
    private val pageName: String
) : TtsContent(pageName)
