/*
 * Keeps the last recorded app version code in an observable "appVersion" preference of the
 * "RemoteConfigComponent" store. The check compares it with the running app's code, and the update
 * stores that code.
 */
package fi.hs.android.remoteconfig

import android.content.Context
import com.fenravo.android.extensions.appVersionCode
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

class RemoteConfigPreferences(context: Context) :
    ObservablePreferenceFactory by ObservablePreferenceFactory.create(context, "RemoteConfigComponent") {
    val versionObservable: MutableObservable<Long> = longPreference("appVersion")
    var version: Long by versionObservable

    fun updateAppVersion(context: Context) {
        this.version = context.appVersionCode
    }

    /**
     * This is true on the first run, if the stored default differs from the code.
     */
    fun hasAppVersionChanged(context: Context): Boolean = this.version != context.appVersionCode
}
