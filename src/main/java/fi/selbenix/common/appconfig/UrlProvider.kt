/*
 * Stores app-wide values read from Android string resources and package info, and builds the app
 * config URL from the base URL and app identifier. configure must run before appconfigUrl is first
 * read, because the lateinit fields throw until they are set.
 */
package fi.selbenix.common.appconfig

import android.content.Context
import fi.selbenix.common.Log
import fi.selbenix.common.R
import java.net.URL

object UrlProvider {
    /**
     * The value is computed once and then fixed, so a later configure call does not change it. If
     * it is read before configure, the uninitialized-property exception is caught here, logged,
     * and null is cached.
     */
    val appconfigUrl: URL? by lazy {
        try {
            URL("$baseUrl/apps/$appIdentifier/config.json")
        } catch (e: Exception) {
            Log.error(e)
            null
        }
    }

    internal lateinit var baseUrl: String
    internal lateinit var appIdentifier: String
    internal lateinit var clientVersion: String
    internal lateinit var versionCode: String
    internal lateinit var deviceType: String

    fun configure(context: Context, appId: String) {
        this.baseUrl = context.getString(R.string.richiecommon_appconfig_base_url)
        this.appIdentifier = appId
        val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
        this.versionCode = packageInfo.versionCode.toString()
        this.clientVersion = packageInfo.versionName
        this.deviceType = context.getString(R.string.richiecommon_device_type)
    }
}
