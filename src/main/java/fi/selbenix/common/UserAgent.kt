/*
 * Builds the User-Agent from the app's label, its package version name, and the device's Android
 * release and model.
 */
package fi.selbenix.common

import android.app.Application
import android.os.Build
import fi.selbenix.common.interfaces.IUserAgent

/**
 * The User-Agent the library sends: "<app label>/<version name> (Android <release>; <model>)".
 */
enum class UserAgent : IUserAgent {
    INSTANCE;

    override fun getUserAgent(application: Application): String {
        val packageManager = application.packageManager
        // Null when the package lookup throws (the exception is logged) or the package has no
        // version name; either case prints as "unknown".
        val versionName = tryCatch { packageManager.getPackageInfo(application.packageName, 0).versionName }
        val label = application.applicationInfo.loadLabel(packageManager).toString()
        return "$label/${versionName ?: "unknown"} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    companion object {
        /**
         * Lets callers use the single instance without naming INSTANCE.
         */
        fun getUserAgent(application: Application): String = INSTANCE.getUserAgent(application)
    }
}
