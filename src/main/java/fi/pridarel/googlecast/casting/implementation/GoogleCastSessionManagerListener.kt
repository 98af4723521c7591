package fi.pridarel.googlecast.casting.implementation

import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import fi.pridarel.core.base.utils.GoogleCastException

// Error codes 15 (TIMEOUT) and 2005 (APPLICATION_NOT_RUNNING) are not reported to the user
fun showToastForGoogleCastErrorCode(errorCode: Int): Boolean = when (errorCode) {
    // Returning false suppresses the toast. Every other code shows one.
    CastStatusCodes.TIMEOUT -> {
        false
    }
    CastStatusCodes.APPLICATION_NOT_RUNNING -> {
        false
    }
    else -> {
        true
    }
}

/**
 * Follows the cast sessions: a started or resumed session makes the layer active and sets it up,
 * an ended one makes it inactive. Failures are reported unless their code is one not shown.
 */
class GoogleCastSessionManagerListener(private val layer: GoogleCastLayer) : SessionManagerListener<Session> {

    override fun onSessionStarted(session: Session, sessionId: String) = sessionConnected()

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) = sessionConnected()

    override fun onSessionEnded(session: Session, error: Int) = layer.active.onNext(false)

    override fun onSessionStartFailed(session: Session, error: Int) = sessionFailed(error)

    override fun onSessionResumeFailed(session: Session, error: Int) = sessionFailed(error)

    override fun onSessionStarting(session: Session) {}

    override fun onSessionEnding(session: Session) {}

    override fun onSessionResuming(session: Session, sessionId: String) {}

    override fun onSessionSuspended(session: Session, reason: Int) {}

    private fun sessionConnected() {
        layer.active.onNext(true)
        layer.syncAndSetupCurrentCastSession()
    }

    private fun sessionFailed(error: Int) {
        if (showToastForGoogleCastErrorCode(error)) {
            layer.googleCastExceptions.onNext(GoogleCastException("Cast session failed ($error)", true))
        }
    }
}
