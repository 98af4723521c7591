package fi.selbenix.common.analytics

import android.content.SharedPreferences
import java.util.UUID

/**
 * Returns a unique ID which is associated with this particular installation of the app.
 */
public class AppInstallIdentifier(private val prefs: SharedPreferences) {
    public companion object {
        /**
         * Shared instance slot. It stays null until something assigns it.
         */
        public var provider: AppInstallIdentifier? = null
    }

    /**
     * The first call generates a random UUID and stores it. Later calls return the stored value
     * until the preferences are cleared.
     */
    public fun getId(): String {
        val appInstallIdentifierKey = "app_install_id"

        return prefs.getString(appInstallIdentifierKey, null) ?: run {
            val newUuid = UUID.randomUUID().toString()
            prefs.edit().putString(appInstallIdentifierKey, newUuid).apply()
            newUuid
        }
    }
}
