package fi.hs.android.common.api.providers

/**
 * The Adobe Edge app id that the CDP provider starts with (empty when Adobe Edge is off).
 */
interface CdpAppIdProvider {
    val cdpId: String
}
