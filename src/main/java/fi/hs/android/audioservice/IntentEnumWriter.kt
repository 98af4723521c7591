/*
 * Stores an enum in an Intent as its ordinal int under the given extra name.
 */
package fi.hs.android.audioservice

import android.content.Intent

private object IntentEnumWriter : (Intent, String, Enum<*>) -> Unit {
    override operator fun invoke(intent: Intent, name: String, value: Enum<*>) {
        intent.putExtra(name, value.ordinal)
    }
}
