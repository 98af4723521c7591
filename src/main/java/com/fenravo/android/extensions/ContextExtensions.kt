/*
 * Collects Context helpers for fonts, optional string resources, system services picked by SDK
 * level, locale-bound date formats, package and version data, and airplane, network and install
 * state. findParent walks the ContextWrapper chain through baseContext and backs the activity and
 * appCompatActivity lookups. appVersionName and appVersionCode read packageInfo once and keep the
 * result in file-level variables, so the first read fixes the value for the rest of the process.
 */
package com.fenravo.android.extensions

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fenravo.android.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * Fallback typeface served through fontCompatDefaultTypeface whenever ResourcesCompat.getFont
 * returns null.
 */
private var defaultTypeface: Typeface = Typeface.DEFAULT

/**
 * Returns the font resource, or the fallback typeface when ResourcesCompat.getFont yields null;
 * the lookup runs inside logger.time labelled "Font load".
 */
fun Context.getFontCompat(@FontRes id: Int): Typeface {
    return logger.time("Font load") {
        ResourcesCompat.getFont(this, id) ?: fontCompatDefaultTypeface
    }
}

/**
 * Finds the parent [Context] given a [predicate] to search with.
 *
 * @param predicate The predicate by which to perform the search.
 *
 * @return The given parent or `null` if no satisfactory result was found.
 */
fun Context.findParent(predicate: (Context) -> Boolean): Context? {
    var mContext: Context? = this
    // Tests the predicate on this context first, then on each baseContext in turn; reaching a
    // context that is not a ContextWrapper ends the search with null. Example: for a
    // ContextThemeWrapper around an Activity, the wrapper fails `it is Activity`, its baseContext
    // passes, and that Activity is returned.
    while (predicate(mContext!!).not()) {
        mContext = (mContext as? ContextWrapper ?: return null).baseContext
    }

    return mContext
}

/**
 * Finds the parent [Activity] given the current context.
 *
 * @return The [Activity] or null if it can't be found.
 */
val Context.activity: Activity?
    get() = findParent { it is Activity } as? Activity

/**
 * Finds the parent [AppCompatActivity] given the current context.
 *
 * @return The [AppCompatActivity] or null if it can't be found.
 */
val Context.appCompatActivity: AppCompatActivity?
    get() = findParent { it is AppCompatActivity } as? AppCompatActivity

val Context.fontCompatDefaultTypeface: Typeface
    get() = defaultTypeface

/**
 * Returns the string resource, or `null` when the resource holds the "NULL_STRING" marker.
 */
fun Context.getStringOpt(@StringRes id: Int): String? {
    // Only an exact match of the marker becomes null; empty or blank strings are returned as they
    // are.
    return getString(id).let { if (it == "NULL_STRING") null else it }
}

fun Context.optStringOpt(@StringRes id: Int?): String? {
    // A null id returns null without reading any resource.
    return id?.let { getStringOpt(id) }
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

val Context.clipboardManager: ClipboardManager
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getSystemService(ClipboardManager::class.java)
    } else {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

val Context.connectivityManager: ConnectivityManager
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getSystemService(ConnectivityManager::class.java)
    } else {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

val Context.inputMethodManager: InputMethodManager
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getSystemService(InputMethodManager::class.java)
    } else {
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

val Context.layoutInflater: LayoutInflater
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getSystemService(LayoutInflater::class.java)
    } else {
        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

val Context.notificationManager: NotificationManager
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getSystemService(NotificationManager::class.java)
    } else {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

val Context.windowManager: WindowManager
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getSystemService(WindowManager::class.java)
    } else {
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

/**
 * The [Locale] named by the application's locale resource.
 */
val Context.applicationLocale: Locale
    get() = Locale(getString(R.string.android_application_locale))

val Context.notificationManagerCompat: NotificationManagerCompat
    get() = NotificationManagerCompat.from(this)

fun Context.simpleDateFormat(@StringRes res: Int): DateFormat {
    // Builds a new formatter on each call from the pattern resource in applicationLocale, so no
    // instance is shared between callers.
    return SimpleDateFormat(getString(res), applicationLocale)
}

/**
 * The first read of appVersionName fills this cache, and later reads skip the package lookup.
 */
private var appVersionNameSingleton: String? = null

val Context.appVersionName: String
    get() = appVersionNameSingleton ?: packageInfo.versionName.apply { appVersionNameSingleton = this }

/**
 * Same caching as appVersionNameSingleton, holding whatever getVersionCodeCompat returned.
 */
private var appVersionCodeSingleton: Long? = null

val Context.appVersionCode: Long
    get() = appVersionCodeSingleton ?: getVersionCodeCompat(packageInfo).apply { appVersionCodeSingleton = this }

val Context.packageInfo: PackageInfo
    get() = packageManager.getPackageInfo(packageName, 0)

fun Context.isAirplaneModeOn(): Boolean {
    // The setting defaults to 0 when it is missing, which gives false; any nonzero value counts as
    // on.
    return Settings.Global.getInt(this.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}

/**
 * Is there a network connection?
 */
val Context.isNetworkConnectionAvailable: Boolean
    get() = connectivityManager.activeNetworkInfo?.isConnected ?: false

/**
 * Wrap context with new [theme].
 */
fun Context.withTheme(@StyleRes theme: Int): Context {
    return ContextThemeWrapper(this, theme)
}

fun Context.isFirstInstall(): Boolean {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Equal times mean the package has not been updated since it was installed; any exception
        // from the lookup yields false.
        packageInfo.firstInstallTime == packageInfo.lastUpdateTime
    } catch (e: Exception) {
        false
    }
}
