/*
 * Implements KruxUpdaterInterface as a stateless object whose start ignores its consents, safe and
 * settings and returns no Subscription.
 */
package fi.hs.android.analytics

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.providers.Consents
import info.ljungqvist.yaol.Subscription

/**
 * Krux consent updater that does nothing.
 */
object DummyKruxConsentUpdater : KruxUpdaterInterface {
    override fun start(consents: Consents, safe: Safe, unpersistedSettings: UnpersistedSettings): Subscription? = null
}
