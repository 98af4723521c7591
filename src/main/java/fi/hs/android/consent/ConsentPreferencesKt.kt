/*
 * Stores consent state in observable preferences under a store named "consent". The state is a
 * last-shown timestamp, a has-been-requested flag and one boolean per purpose key. Each boolean is
 * exposed both as an observable and as a read-write property delegated to it. canCheckConsent
 * combines the flag and the timestamp to decide when a new check may run.
 */
package fi.hs.android.consent

import com.fenravo.android.extensions.isFalse
import com.fenravo.android.extensions.timestampOptPreference
import com.fenravo.android.time.getMinutes
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * canCheckConsent passes the value of this interval to hasElapsed.
 */
internal val REFRESH_INTERVAL = 30.getMinutes()

internal fun Scope.consentPreferences(): ConsentPreferences = object : ConsentPreferences {

    // Every preference below comes from this one factory, so all keys share the "consent" store
    // and must stay distinct.
    private val factory = ObservablePreferenceFactory.create(androidContext(), "consent")

    // The timestamp is optional; when it is null, the ?: true fallback in canCheckConsent makes
    // the check allowed.
    override val lastShownObservable = factory.timestampOptPreference("LAST_SHOWN")

    override val hasBeenRequestedFromUserObservable = factory.booleanPreference("HAS_BEEN_REQUESTED")
    // Reads and writes go through the observable preference by delegation, so a write is persisted
    // and seen by its observers.
    override var hasBeenRequestedFromUser: Boolean by hasBeenRequestedFromUserObservable

    override val purpose1Observable = factory.booleanPreference("PURPOSE1")
    override var purpose1: Boolean by purpose1Observable

    override val spadObservable = factory.booleanPreference("SPAD")
    override var spad: Boolean by spadObservable

    override val spamObservable = factory.booleanPreference("SPAM")
    override var spam: Boolean by spamObservable

    override val spemObservable = factory.booleanPreference("SPEM")
    override var spem: Boolean by spemObservable

    override val spcxObservable = factory.booleanPreference("SPCX")
    override var spcx: Boolean by spcxObservable

    override val spmaObservable = factory.booleanPreference("SPMA")
    override var spma: Boolean by spmaObservable

    override val sppdObservable = factory.booleanPreference("SPPD")
    override var sppd: Boolean by sppdObservable

    // Checkable when never requested, when never shown, or once the refresh interval has passed
    override val canCheckConsent: Boolean
        get() = (hasBeenRequestedFromUser.isFalse() || lastShownObservable.value?.hasElapsed(REFRESH_INTERVAL.value) ?: true)
}
