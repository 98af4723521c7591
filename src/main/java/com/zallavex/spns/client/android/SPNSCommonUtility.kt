/*
 * Reads this app's own package info and version code, and picks PendingIntent flags for the
 * running API level. The context overload of getAppVersionCode chains the other two:
 * getPackageInfo, which logs and returns null when the package is not found, then the PackageInfo
 * overload.
 */
package com.zallavex.spns.client.android

import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

internal object SPNSCommonUtility {

    fun getPackageInfo(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        SPNSLog.e("Failed to get package info for package %s", context.packageName, e)
        null
    }

    /**
     * From API P the long version code is used; earlier levels offer only the int versionCode,
     * which is widened to Long.
     */
    @Suppress("DEPRECATION")
    fun getAppVersionCode(packageInfo: PackageInfo): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
        else packageInfo.versionCode.toLong()

    /**
     * 0 when the package info can't be read.
     */
    fun getAppVersionCode(context: Context): Long = getPackageInfo(context)?.let { getAppVersionCode(it) } ?: 0L

    /**
     * Adds the mutability flag that the API level asks for: FLAG_MUTABLE from S, FLAG_IMMUTABLE
     * from M.
     */
    fun getPendingIntentFlags(flags: Int, mutable: Boolean): Int = when {
        mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> flags or PendingIntent.FLAG_MUTABLE
        !mutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> flags or PendingIntent.FLAG_IMMUTABLE
        else -> flags
    }
}
