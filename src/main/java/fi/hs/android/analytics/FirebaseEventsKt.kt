@file:JvmName("FirebaseEventsKt")

package fi.hs.android.analytics

import android.os.Bundle

import mu.KLogger
import mu.KotlinLogging


/**
 * Puts the given values into the bundle, skipping null values.
 */
internal fun Bundle.putStrings(vararg params: Pair<EventKey, String?>): Bundle {
    // Null values leave the key absent, while empty strings are still stored.
    params.forEach { (key, value) ->
        if (value != null) {
            putString(key.key, value)
        }
    }
    // Returns the same bundle so calls can be chained.
    return this
}
