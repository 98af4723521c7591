/*
 * Groups one back-end setup as plain values: a base URL per service API, whether production API
 * keys are used, the login API environment name, and an optional structure URL finalization that
 * may be null.
 */
package fi.pridarel.core.base.utils

data class BackendProfile(
    val fenravoApiUrl: String,
    val gatlingApiUrl: String,
    val dynamicGatlingApiUrl: String,
    val structureApiUrl: String,
    val dealerApiUrl: String,
    val playlistApiUrl: String,
    val maxwellApiUrl: String,
    val componentApiUrl: String,
    val opalApiUrl: String,
    val novelistApiUrl: String,
    val ovpAuthApiUrl: String,
    val historyApiUrl: String,
    val deviceApiUrl: String,
    val tntApiUrl: String,
    val videoAnalyticsConfigUrl: String,
    val bookmarkApiUrl: String,
    val mccApiUrl: String,
    val useProdAPIKeys: Boolean,
    val loginAPIsEnv: String,
    val structureUrlFinalization: String?
)
