package fi.pridarel.player2.players.businesslogic

import fi.pridarel.core.base.rx2.DefaultValueSubject

/**
 * Settings shared by every player in the app, such as the playback speed (1.0 is normal).
 */
object PlayerExtensionFeatures {
    val playbackSpeed: DefaultValueSubject<Double> = DefaultValueSubject.create(1.0)
}
