/*
 * Declares how a Krux updater starts from consents, auth and unpersisted settings, optionally
 * returning a subscription.
 */
package fi.hs.android.analytics

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.providers.Consents
import info.ljungqvist.yaol.Subscription

interface KruxUpdaterInterface {
    fun start(
        consents: Consents,
        safe: Safe,
        unpersistedSettings: UnpersistedSettings,
    ): Subscription?
}
