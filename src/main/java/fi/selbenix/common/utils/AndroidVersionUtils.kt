package fi.selbenix.common.utils

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.WindowManager

object AndroidVersionUtils {
    @TargetApi(Build.VERSION_CODES.M)
    /** Returns the immutability flag on API levels that support it, and 0 on lower API levels. */
    @JvmStatic
    fun immutableFlag(): Int {
        // FLAG_IMMUTABLE exists only from API 23 (M), so older levels must not reference it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            // Zero adds no bits when or-ed with other PendingIntent flags, so callers can always
            // combine the result.
            0
        }
    }

    /**
     * Returns the default display of the window manager, or `null` if the window manager is not
     * available.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun display(context: Context): Display? = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
            ?.defaultDisplay

    /**
     * Returns a shared preferences file with `$packageName_preferences` as the shared preference name.
     */
    @JvmStatic
    fun legacyPreferences(context: Context): SharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /** Returns `true` if the connectivity manager reports that there is an active internet connection. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isInternetConnectionAvailable(connectivityManager: ConnectivityManager): Boolean {
        // This is null when there is no default network, which counts as no connection.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        @Suppress("ReplaceCallWithBinaryOperator")
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /** Returns `true` if only cellular internet connection is available. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isOnlyCellularAvailable(connectivityManager: ConnectivityManager): Boolean {
        // isConnected, unlike isConnectedOrConnecting above, is false while a network is still
        // connecting. Only the active network's type is checked.
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null &&
                activeNetworkInfo.isConnected &&
                activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE
    }

    /**
     * Attempts to create a handler for the current thread.
     *
     * This throws if the current thread doesn't have a message loop
     */
    @JvmStatic
    fun currentLooperHandler(): Handler = Handler(Looper.myLooper()!!)

    /**
     * Attempts to create a handler for the main looper
     */
    @JvmStatic
    fun mainLooperHandler(): Handler = Handler(Looper.getMainLooper())
}
