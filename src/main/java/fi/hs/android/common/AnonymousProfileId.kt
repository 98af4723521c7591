/*
 * Keeps a random profile id in shared preferences with a sliding expiry, and prefers the logged-in
 * account id when one exists. Each call to get extends the expiry, so the id changes only after
 * 395 days pass without a call.
 */
package fi.hs.android.common

import android.content.Context
import com.fenravo.android.extensions.logi
import com.fenravo.android.extensions.timestampPreference
import com.fenravo.android.time.Timestamp
import com.fenravo.android.time.days
import fi.hs.android.common.api.auth.Safe
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import java.util.UUID

private val EXPIRE_AFTER = 395.days

class AnonymousProfileId(context: Context) {

    private val factory = ObservablePreferenceFactory.create(context, "AnonymousProfileId")
    private val idObservable = factory.stringOptPreference("ProfileId")

    var id: String? by idObservable
    var expires: Timestamp.AbsoluteTime by factory.timestampPreference("ProfileIdExpires") {
        Timestamp.AbsoluteTime.now()
    }

    fun get(): String {
        val idNow = synchronized(idObservable) {
            // A stored id is reused until its expiry passes; otherwise a new UUID is stored in its
            // place.
            id?.takeUnless { expires.inPast }
                ?: UUID
                    .randomUUID()
                    .toString()
                    .logi(logger) { "generated new anonymous profile id" }
                    .also { id = it }
        }
        // This runs after the lock on every call: calls on day 0 and on day 100 move the expiry to
        // day 495.
        expires = Timestamp.AbsoluteTime.now() + EXPIRE_AFTER
        return idNow
    }
}

val Context.anonymousProfileId
    get() = AnonymousProfileId(this)

/**
 * Get profile id or anonymous profile id.
 * @return profile id or anonymous profile id
 */
fun Context.profileIdOrAnonymousProfileId(safe: Safe): String {
    val idNow = safe.userProfile
        ?.accountIdEncoded

    return idNow ?: anonymousProfileId.get()
}

fun Context.profileIdOrAnonymousProfileIdObservable(safe: Safe): Observable<String> {
    val anonymousProfileId = anonymousProfileId

    // Each profile change with no encoded account id calls get, which also refreshes the anonymous
    // id's expiry.
    return safe.userProfileObservable.map { userProfile ->
        userProfile?.accountIdEncoded ?: anonymousProfileId.get()
    }
}
