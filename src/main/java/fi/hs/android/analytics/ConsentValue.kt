/*
 * A value object that bundles foreground, consent, login, advertising id and spadEnabled state.
 */
package fi.hs.android.analytics

import fi.hs.android.common.AdvertisingId

data class ConsentValue(
	val inForeground: Boolean,
	val odcConsent: Boolean,
	val advertisingId: AdvertisingId,
	val loggedIn: Boolean,
	val spadEnabled: Boolean
)
