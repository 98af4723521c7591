/*
 * Reads an extra through a getter that is passed a default, and returns that default whenever the
 * getter returns null.
 */
package com.fenravo.android

import android.content.Intent

class DefaultIntentExtraGetter(private val getter: Intent.(String, Any?) -> Any?, private val defaultValue: Any): (Intent, String) -> Any? {
    override fun invoke(intent: Intent, name: String): Any = getter.invoke(intent, name, defaultValue) ?: defaultValue
}
