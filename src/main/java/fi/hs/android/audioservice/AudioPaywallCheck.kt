/*
 * Sends an analytics event when the given raw resource is the paywall clip.
 */
package fi.hs.android.audioservice

class AudioPaywallCheck(
    private val service: AudioService,
) : (Int) -> Unit {

    override fun invoke(resId: Int) {
        if (resId == R.raw.audio_paywall) {
            // The label is the current item's id, or the text "null" when no item is current.
            service.analytics.sendEvent(
                "audio",
                "audio-paywall",
                "${service.statusService.currentPlaylistItem?.id}"
            )
        }
    }
}
