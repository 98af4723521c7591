/*
 * Holds one section row's display data and derives live state from the audio service. A section
 * counts as active while the service's current content equals its TTS content, and its subtitle
 * switches on that and the playback status.
 */
package fi.hs.android.audio.sections

import androidx.databinding.ObservableField
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.audio.TtsContent
import fi.hs.android.common.api.providers.ComponentProvider
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.observableField

class SectionData(
    val title: String,
    private val _subtitle: String?,
    private val preparingSubtitle: String?,
    val disabled: Boolean,
    val ttsContent: TtsContent,
    val statusService: AudioServiceStatus,
    val componentProvider: ComponentProvider,
    val analytics: Analytics,
    val finishOnUserSelection: Boolean
) {
    /**
     * True exactly when the service's content equals this section's ttsContent.
     */
    private val isActiveObservable: Observable<Boolean> =
        statusService.contentObservable.map { it == ttsContent }
    val isActive: ObservableField<Boolean> = isActiveObservable.observableField()

    /**
     * Recomputed from status and activity together: active and PREPARING gives preparingSubtitle;
     * active and any other status, or inactive, gives the regular subtitle.
     */
    val subtitle: ObservableField<String?> =
        statusService.statusObservable
            .join(isActiveObservable) { status, isActive ->
                if (isActive) {
                    when (status) {
                        Status.PREPARING -> preparingSubtitle
                        else -> _subtitle
                    }
                } else {
                    _subtitle
                }
            }
            .observableField()
}
