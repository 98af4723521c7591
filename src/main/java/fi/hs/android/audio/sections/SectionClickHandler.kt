/*
 * Handles taps on an audio section row. Play either resumes the content the audio service already
 * holds or starts a new playlist for the tapped content, and pause sends a pause intent.
 */
package fi.hs.android.audio.sections

import android.view.View

import fi.hs.android.common.api.audio.TtsContent

internal class SectionClickHandler(private val sectionData: SectionData) : SectionBindingHandler {
  override fun onPlay(view: View, ttsContent: TtsContent) {
    // Equality with the service's current content decides between resuming and switching
    // playlists. The analytics event is sent in both cases.
    if (ttsContent == sectionData.statusService.content)
      view.context.startService(sectionData.componentProvider.createAudioPlayIntent(view.context))
    else
      view.context.run {
        ttsContent.playlistServiceIntent(
          this,
          sectionData.componentProvider,
          sectionData.finishOnUserSelection
        )?.let { startService(it) }
      }
    sectionData.analytics.sendEvent("audio", "select-list", ttsContent.name)
  }

  override fun onPause(view: View) {
    view.context.run { startService(sectionData.componentProvider.createAudioPauseIntent(this)) }
  }
}
