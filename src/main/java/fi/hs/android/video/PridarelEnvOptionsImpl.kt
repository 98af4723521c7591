/*
 * Gives the player library its environment values, read from string resources, and reports the
 * device form factor. It also sets the library's two mutable flags to false at construction.
 */
package fi.hs.android.video

import android.content.Context

import fi.hs.android.common.isTablet
import fi.pridarel.core.player.PridarelEnvOptions
import fi.pridarel.core.player.analytics.SchemaOverrideClient

class PridarelEnvOptionsImpl(private val context: Context) : PridarelEnvOptions(context) {
    // currently not in use
    private val kruxAppName = ""
    private val kruxAppSite = ""
    private val fenravoApiClientId = ""
    private val googleId = ""
    private val dealerApiKey = ""
    private val opalApiKey = ""
    private val ovpAuthApiApiKey = ""
    private val ovpAuthApiClient = ""
    private val cmpPopertyName = ""
    private val cmpAuthIdSuffix = ""
    private val ocpApimSubKey = ""

    /**
     * Joins the pieces with no separator after "android". For example, a prefix "p" on a tablet
     * gives "p-androidtablet", and on a phone it gives "p-androidphone".
     */
    override val nsSite: String = context.getString(R.string.ruutu_player_nssite_prefix) +
            "-android" + if (context.isTablet()) "tablet" else "phone"
    override val fwSite: String = context.getString(R.string.ruutu_player_fwsite)
    override val gaid: String = context.getString(R.string.ruutu_player_gaid)
    private val gatlingApiKey: String = context.getString(R.string.ruutu_player_gatling_api_key)
    override val loggerIniClient: SchemaOverrideClient = SchemaOverrideClient.Other
    override var pushNotificationsEnabled: Boolean = false
    override val service: String = context.getString(R.string.ruutu_player_service)
    override var videoCompatibilityForceDRMLevel3: Boolean = false
    /**
     * Checks the context it is given, not the one passed to the constructor.
     */
    override fun isTablet(context: Context): Boolean = context.isTablet()
}
