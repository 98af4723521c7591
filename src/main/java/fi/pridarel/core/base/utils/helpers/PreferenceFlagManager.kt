/*
 * Reads and writes a private SharedPreferences file, reopened by name on each call; the platform
 * hands back its cached instance for that name. Each getter reads one key. The six consents are
 * only read in this object, and the DRM device id is the one value it writes.
 */
package fi.pridarel.core.base.utils.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The player's own stored flags: consents given to it (false until stored) and the device id used
 * for DRM.
 */
object PreferenceFlagManager {

    /**
     * Renaming this or any key below orphans values already stored on devices.
     */
    private const val PREFERENCES_NAME = "pridarel_player_preferences"

    private const val KEY_SPAD_CONSENT = "consent_spad"
    private const val KEY_SPPD_CONSENT = "consent_sppd"
    private const val KEY_SPCX_CONSENT = "consent_spcx"
    private const val KEY_SPAM_CONSENT = "consent_spam"
    private const val KEY_SPMA_CONSENT = "consent_spma"
    private const val KEY_PURPOSE1_CONSENT = "consent_purpose1"
    private const val KEY_DEVICE_ID_FOR_DRM = "device_id_for_drm"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSPADConsent(context: Context): Boolean = preferences(context).getBoolean(KEY_SPAD_CONSENT, false)

    @JvmStatic
    fun getSPPDConsent(context: Context): Boolean = preferences(context).getBoolean(KEY_SPPD_CONSENT, false)

    @JvmStatic
    fun getSPCXConsent(context: Context): Boolean = preferences(context).getBoolean(KEY_SPCX_CONSENT, false)

    @JvmStatic
    fun getSPAMConsent(context: Context): Boolean = preferences(context).getBoolean(KEY_SPAM_CONSENT, false)

    @JvmStatic
    fun getSPMAConsent(context: Context): Boolean = preferences(context).getBoolean(KEY_SPMA_CONSENT, false)

    @JvmStatic
    fun getPurpose1Consent(context: Context): Boolean = preferences(context).getBoolean(KEY_PURPOSE1_CONSENT, false)

    /**
     * Null when nothing is stored under the key.
     */
    @JvmStatic
    fun getDeviceIdForDRM(context: Context): String? = preferences(context).getString(KEY_DEVICE_ID_FOR_DRM, null)

    @JvmStatic
    fun setDeviceIdForDRM(context: Context, deviceId: String) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new id.
        preferences(context).edit().putString(KEY_DEVICE_ID_FOR_DRM, deviceId).apply()
    }
}
