package com.fenravo.android.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.annotation.IdRes
import com.fenravo.android.runInUi

val Activity.isFinishingOrDestroyed: Boolean get() =
    isDestroyed || isFinishing

val Activity.isNotFinishingOrDestroyed: Boolean get() =
    !isFinishingOrDestroyed

/**
 * Accessor that avoids the need for awkward type annotations in the call.
 */
fun <T : View> Activity.view(@IdRes id: Int) = lazy {
    // Using findViewById() could lead to an unsafe cast when the wrong View
    // type is used in the layout, but that should be a programming error!
    findViewById<T>(id)
}

/**
 * Optional view accessor.
 */
fun <T : View> Activity.viewOpt(@IdRes id: Int) = lazy {
    // Yields null when the layout has no view with this id.
    findViewById<T?>(id)
}

/**
 * Intent String extra accessor to simplify Intent extra loading.
 */
fun Activity.intentString(name: String) = lazy {
    // Throws on first access of the delegated property, not at declaration, because lazy defers
    // the read.
    intent.getStringExtra(name) ?: throw IllegalStateException("Mandatory Intent extra $name has not been set")
}

/**
 * Optional Intent String extra accessor.
 */
fun Activity.intentStringOpt(name: String) = lazy {
    intent.getStringExtra(name)
}

fun Activity.launchApplicationDetailsSettings() {
    startActivity(
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI opens the details screen of this app's own package.
            data = Uri.fromParts("package", packageName, null)
        }
    )
}

inline fun Activity.runInUiSafely(crossinline function: Activity.() -> Unit) {
    // State is checked here, before runInUi is called; when finishing or destroyed, function is
    // never run.
    if (isNotFinishingOrDestroyed) {
        runInUi {
            function()
        }
    }
}
