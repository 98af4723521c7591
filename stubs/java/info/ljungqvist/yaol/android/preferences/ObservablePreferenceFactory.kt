// Stand-in for the yaol observable library's SharedPreferences part
// (info.ljungqvist.yaol.android.preferences), written from the app's calls.
package info.ljungqvist.yaol.android.preferences

import android.content.Context
import android.content.SharedPreferences
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.ObservableImpl

/**
 * Makes observables kept in one SharedPreferences file. A preference whose key is missing gets
 * its default stored when it is made. Every observable of a key in the file, from any factory,
 * sees the changes made through the others.
 */
interface ObservablePreferenceFactory {

    fun booleanPreference(key: String, default: () -> Boolean = { false }): MutableObservable<Boolean>

    fun intPreference(key: String, default: () -> Int = { 0 }): MutableObservable<Int>

    fun longPreference(key: String, default: () -> Long = { 0L }): MutableObservable<Long>

    fun stringPreference(key: String, defaultOnNullValue: () -> String = { "" }): MutableObservable<String>

    /** Null is stored by removing the key. */
    fun stringOptPreference(key: String): MutableObservable<String?>

    fun stringSetPreference(key: String): MutableObservable<Set<String>>

    companion object {
        fun create(context: Context, name: String): SharedPreferencesFactory =
            SharedPreferencesFactory(context.getSharedPreferences(name, Context.MODE_PRIVATE))

        /** Uses the file that PreferenceManager's default SharedPreferences use. */
        fun createWithDefaultSharedPreferencesName(context: Context): ObservablePreferenceFactory =
            create(context, context.packageName + "_preferences")
    }
}

fun createObservablePreferenceFactory(context: Context, name: String): ObservablePreferenceFactory =
    ObservablePreferenceFactory.create(context, name)

/**
 * One stored preference. Reads go to the SharedPreferences each time; a set value is stored at
 * once (apply) and observers are told if it differs from what they saw last.
 */
class ObservablePreference<T> internal constructor(
    private val hub: PreferenceHub,
    private val key: String,
    private val read: (SharedPreferences) -> T,
    private val write: (SharedPreferences.Editor, T) -> Unit
) : ObservableImpl<T>(), MutableObservable<T> {

    private var lastSeen: Any? = null

    override var value: T
        get() = read(hub.preferences)
        set(value) {
            hub.preferences.edit().also { write(it, value) }.apply()
            hub.changed(key)
        }

    @JvmName("setPreferenceValue")
    fun setValue(value: T) {
        this.value = value
    }

    override fun onActive() {
        synchronized(this) { lastSeen = value }
        hub.register(key, this)
    }

    override fun onInactive() {
        hub.unregister(key, this)
    }

    internal fun refresh() {
        val current = value
        val changed = synchronized(this) {
            if (lastSeen == current) false else {
                lastSeen = current
                true
            }
        }
        if (changed) notifyChange()
    }
}

/**
 * One per SharedPreferences object: knows the observed preferences by key and refreshes them on
 * writes made here and on changes the SharedPreferences report.
 */
internal class PreferenceHub private constructor(
    val preferences: SharedPreferences
) : SharedPreferences.OnSharedPreferenceChangeListener {

    private val observed = HashMap<String, List<ObservablePreference<*>>>()

    @Synchronized
    fun register(key: String, preference: ObservablePreference<*>) {
        observed[key] = observed[key].orEmpty() + preference
    }

    @Synchronized
    fun unregister(key: String, preference: ObservablePreference<*>) {
        val left = observed[key].orEmpty() - preference
        if (left.isEmpty()) observed.remove(key) else observed[key] = left
    }

    fun changed(key: String?) {
        val toRefresh = synchronized(this) {
            if (key == null) observed.values.flatten() else observed[key].orEmpty()
        }
        toRefresh.forEach { it.refresh() }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        changed(key)
    }

    companion object {
        private val hubs = HashMap<SharedPreferences, PreferenceHub>()

        fun of(preferences: SharedPreferences): PreferenceHub = synchronized(hubs) {
            hubs.getOrPut(preferences) {
                PreferenceHub(preferences).also { preferences.registerOnSharedPreferenceChangeListener(it) }
            }
        }
    }
}

class SharedPreferencesFactory internal constructor(preferences: SharedPreferences) : ObservablePreferenceFactory {

    private val hub = PreferenceHub.of(preferences)

    private fun <T> preference(
        key: String,
        default: (() -> T)?,
        read: (SharedPreferences) -> T,
        write: (SharedPreferences.Editor, T) -> Unit
    ): ObservablePreference<T> {
        val preferences = hub.preferences
        if (default != null && !preferences.contains(key)) {
            preferences.edit().also { write(it, default()) }.apply()
            hub.changed(key)
        }
        return ObservablePreference(hub, key, read, write)
    }

    override fun booleanPreference(key: String, default: () -> Boolean) = preference(
        key, default,
        { if (it.contains(key)) it.getBoolean(key, false) else default() },
        { editor, value -> editor.putBoolean(key, value) }
    )

    override fun intPreference(key: String, default: () -> Int) = preference(
        key, default,
        { if (it.contains(key)) it.getInt(key, 0) else default() },
        { editor, value -> editor.putInt(key, value) }
    )

    override fun longPreference(key: String, default: () -> Long) = preference(
        key, default,
        { if (it.contains(key)) it.getLong(key, 0L) else default() },
        { editor, value -> editor.putLong(key, value) }
    )

    override fun stringPreference(key: String, defaultOnNullValue: () -> String) = preference(
        key, defaultOnNullValue,
        { it.getString(key, null) ?: defaultOnNullValue() },
        { editor, value -> editor.putString(key, value) }
    )

    override fun stringOptPreference(key: String) = preference<String?>(
        key, null,
        { it.getString(key, null) },
        { editor, value -> if (value == null) editor.remove(key) else editor.putString(key, value) }
    )

    override fun stringSetPreference(key: String) = preference<Set<String>>(
        key, { emptySet() },
        { it.getStringSet(key, null)?.toSet() ?: emptySet() },
        { editor, value -> editor.putStringSet(key, value) }
    )
}
