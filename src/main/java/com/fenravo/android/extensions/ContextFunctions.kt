/*
 * Function forms of Context properties, plus a version-code reader that depends on the release and
 * a typed search through base contexts.
 */
package com.fenravo.android.extensions

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import android.view.inputmethod.InputMethodManager

// Function forms of the properties in ContextExtensions.kt.

fun Context.getAppVersionCode(): Long = appVersionCode

fun Context.getAppVersionName(): String = appVersionName

fun Context.getNotificationManager(): NotificationManager = notificationManager

fun Context.getConnectivityManager(): ConnectivityManager = connectivityManager

fun Context.getInputMethodManager(): InputMethodManager = inputMethodManager

/**
 * From Android P on, longVersionCode holds the full code. Older releases have only the int
 * versionCode, which is widened to Long so both branches return the same type.
 */
@Suppress("DEPRECATION")
fun getVersionCodeCompat(packageInfo: PackageInfo): Long =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()

/** This context or the first base context that is a [T]. */
inline fun <reified T> Context.findParentOfType(): T? = findParent { it is T } as T?
