/*
 * Holds the current appconfig, saved as raw JSON in SharedPreferences and published through a
 * BehaviorSubject so new subscribers receive the latest value. On construction the saved JSON is
 * parsed and, if it is valid, emitted. setAppConfig replaces the config only when the new JSON
 * parses.
 */
package fi.selbenix.common.appconfig

import android.content.SharedPreferences
import com.google.gson.Gson
import fi.selbenix.common.Log
import fi.selbenix.common.extensions.editAndApply
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.subjects.BehaviorSubject

private const val APPCONFIG_KEY = "richieappconfig"

class AppconfigStore(private val preferences: SharedPreferences) {
    private val gson: Gson = GsonProvider.defaultGson
    private val appconfigListenerSubject: BehaviorSubject<Appconfig> = BehaviorSubject.create()
    val appconfigListener: CurrentValueObservable<Appconfig> = CurrentValueObservable(appconfigListenerSubject)

    var appconfigJsonString: String? = preferences.getString(APPCONFIG_KEY, null)
        private set

    var appconfig: Appconfig? = parseAppconfig(appconfigJsonString)
        private set

    private fun parseAppconfig(appconfigJson: String?): Appconfig? {
        return try {
            // Gson returns null for a null string, so having no stored value yields null here,
            // just as a parse failure does.
            gson.fromJson(appconfigJson, Appconfig::class.java)
        } catch (e: Exception) {
            Log.error(e)
            null
        }
    }

    /**
     * This runs after the property initializers above, so appconfig is already parsed. A missing
     * or unparseable stored value emits nothing.
     */
    init {
        updateSubject(appconfig)
    }

    fun setAppConfig(json: String): Boolean {
        val newAppconfig = parseAppconfig(json) ?: return false

        preferences.editAndApply { putString(APPCONFIG_KEY, json) }
        appconfigJsonString = json
        appconfig = newAppconfig
        updateSubject(newAppconfig)
        return true
    }

    private fun updateSubject(appconfig: Appconfig?) {
        appconfig?.let { appconfigListenerSubject.onNext(it) }
    }
}
