package fi.hs.android.audio.sections

import android.view.View

import fi.hs.android.common.api.audio.TtsContent

/**
 * The play and pause buttons of one section row.
 */
interface SectionBindingHandler {
    fun onPlay(view: View, ttsContent: TtsContent)
    fun onPause(view: View)
}
