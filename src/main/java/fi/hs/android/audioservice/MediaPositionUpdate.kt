/*
 * Each time it is invoked, copies the player's current position and duration into the shared
 * status as one MediaPosition.
 */
package fi.hs.android.audioservice

import fi.hs.android.common.api.audio.AudioServiceStatus

class MediaPositionUpdate(private val service: AudioService) : () -> Unit {
  override fun invoke() {
    service.statusService.mediaPosition =
      AudioServiceStatus.MediaPosition(service.player.currentPosition, service.player.duration)
  }
}
