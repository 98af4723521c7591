/*
 * Caches an id in preferences together with an expiry time in epoch milliseconds, and publishes
 * only the id that has not yet expired. setSaId stores both values, clear removes both, and each
 * then pushes the current saId to the observable, which checkExpiration reuses to drop a stale
 * entry.
 */
package fi.hs.android.safe

import com.fenravo.android.extensions.longOptPreference
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import info.ljungqvist.yaol.mutableObservable
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

open class SaIdCache(
    preferenceFactory: ObservablePreferenceFactory,
    val maxLifetimeSeconds: Long
) {

    private val cachedSaId = preferenceFactory.stringOptPreference("cached_said")
    private val expires = preferenceFactory.longOptPreference("cached_said_expires")
    /**
     * Returns null once expired, even while the stored string is still present.
     */
    val saId: String? get() = cachedSaId.value.takeUnless { isExpired() }

    /**
     * Seeded at construction and updated only by setSaId and clear, so passing time alone does not
     * emit null.
     */
    private val internalSaIdObservable: MutableObservable<String?> = mutableObservable(saId)
    val saIdObservable: Observable<String?> = internalSaIdObservable

    fun clear() {
        cachedSaId.value = null
        expires.value = null
        internalSaIdObservable.value = saId
    }

    fun setSaId(saId: String?) {
        logger.debug { "setSaId was: ${this.saId} new: $saId" }
        cachedSaId.value = saId
        // With maxLifetimeSeconds 3600 the expiry is now plus 3,600,000 ms; a null id leaves no
        // expiry.
        expires.value =
            saId?.let { System.currentTimeMillis() + (maxLifetimeSeconds.times(1000)) }
        internalSaIdObservable.value = this.saId
    }

    fun isExpired(): Boolean {
        // A missing expiry counts as 0, so an entry without one is always expired.
        return (expires.value ?: 0L) < System.currentTimeMillis()
    }

    fun checkExpiration() {
        logger.debug { "checkExpiration(): expired=${isExpired()}" }
        when {
            isExpired() && cachedSaId.value != null -> clear()
        }
    }
}
