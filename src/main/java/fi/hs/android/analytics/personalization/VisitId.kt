package fi.hs.android.analytics.personalization

import com.fenravo.android.FenravoUtils
import com.fenravo.android.time.Timestamp
import fi.hs.android.common.api.InForegroundStateHolder
import info.ljungqvist.yaol.Subscription
import java.io.Closeable
import org.koin.core.scope.Scope

/**
 * Holds the current visitId and replaces it with a new one when the app comes back
 * to the foreground after having been in the background for at least
 * [REPLACE_VISIT_ID_AFTER]. Otherwise the current [value] is kept.
 */
class VisitId(scope: Scope) : Closeable {
    val inForegroundStateHolder: InForegroundStateHolder by scope.inject()

    /**
     * This starts at construction, so coming to the foreground within the threshold of creation
     * keeps the first id.
     */
    private var toBackground = Timestamp.RelativeTime.now()

    // Generate a random 8-digit hexadecimal string to be used as the visitId
    var value: String = nextVisitId()
        private set

    /**
     * The subscription is kept so that close() can detach it.
     */
    private val sub: Subscription = inForegroundStateHolder.inForegroundObservable.onChange { inForeground ->
        when {
            inForeground ->
                if (toBackground.hasElapsed(REPLACE_VISIT_ID_AFTER)) {
                    value = nextVisitId()
                    logger.info { "resetting visitId to $value" }
                }
            // Only the move to the background records a time, and the id changes only on return to
            // the foreground.
            !inForeground -> {
                toBackground = Timestamp.RelativeTime.now()
            }
        }
    }

    override fun close() = FenravoUtils.close(sub)
}
