/*
 * Gives the Google Cast remote receiver its GoogleCastManager from Koin, resolved lazily on first
 * access.
 */
package fi.hs.android.video.casting

import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.googlecast.casting.GoogleCastRemoteReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SnapGoogleCastRemoteReceiver : GoogleCastRemoteReceiver(), KoinComponent {
    override val googleCastManager: GoogleCastManager by inject()
}
