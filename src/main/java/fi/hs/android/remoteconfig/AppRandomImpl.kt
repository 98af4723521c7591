/*
 * Keeps one non-negative random long in the app's default shared preferences, creating it with
 * next() when none is stored yet. reset() replaces it with a fresh value.
 */
package fi.hs.android.remoteconfig

import android.content.Context
import fi.hs.android.common.api.AppRandom
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import java.util.Random
import kotlin.math.absoluteValue

internal class AppRandomImpl(context: Context) : AppRandom {

    override val longObservable: MutableObservable<Long> = context.applicationContext.let {
        ObservablePreferenceFactory.createWithDefaultSharedPreferencesName(it)
            .longPreference(APP_RANDOM_LONG_AS_STRING_PREFERENCE_KEY) { next() }
    }

    /**
     * Reads and writes go through longObservable, so the same stored preference backs both.
     */
    override var long: Long by longObservable


    override fun reset() {
        long = next()
    }


    fun next(): Long = Random().nextLong().absoluteValue
}

private const val APP_RANDOM_LONG_AS_STRING_PREFERENCE_KEY = "fi.hs.android.APP_RANDOM.LONG"
