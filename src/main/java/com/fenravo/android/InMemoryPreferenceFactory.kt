/*
 * Keeps preferences as observables in a process-wide map rather than on disk, so their values end
 * with the process. Every typed method shares one lookup that creates a key's observable on its
 * first request and returns that same object afterwards, so all holders of a key see each other's
 * writes.
 */
package com.fenravo.android

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import info.ljungqvist.yaol.mutableObservable

/** Preferences kept only in memory for the life of the process, one value per key. */
object InMemoryPreferenceFactory : ObservablePreferenceFactory {
    private val values = mutableMapOf<String, MutableObservable<*>>()

    /**
     * Only a key's first request runs its default. The lock stops two threads from creating two
     * observables for one key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> preference(key: String, default: () -> T): MutableObservable<T> =
        synchronized(values) { values.getOrPut(key) { mutableObservable(default()) } as MutableObservable<T> }

    override fun booleanPreference(key: String, default: () -> Boolean) = preference(key, default)
    override fun intPreference(key: String, default: () -> Int) = preference(key, default)
    override fun longPreference(key: String, default: () -> Long) = preference(key, default)
    override fun stringPreference(key: String, defaultOnNullValue: () -> String) = preference(key, defaultOnNullValue)
    override fun stringOptPreference(key: String) = preference<String?>(key) { null }
    override fun stringSetPreference(key: String) = preference(key) { emptySet<String>() }
}
