/*
 * Checks whether a media configuration is a podcast whose playlist URL contains a fixed host, and
 * reads a timeline window's tag as chapter timing, falling back to all zeros.
 */
package fi.pridarel.player2.players.content

import com.google.android.exoplayer2.Timeline

import fi.pridarel.core.gatling.data.MediaConfiguration

fun isSuplaPlusPodcast(mediaConfiguration: MediaConfiguration): Boolean =
  mediaConfiguration.passthroughVariables["media_type"] == "podcast"
      && mediaConfiguration.playlistUrl.contains("selbenix.fi")

val Timeline.Window.tagAsChapterDurationInfo: ChapterDurationInfo
  get() = (tag as? ChapterDurationInfo) ?: ChapterDurationInfo(0, 0, 0)
