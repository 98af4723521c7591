/*
 * Reads an extra by passing a fixed default to the getter and returns the result unchanged,
 * including null.
 */
package com.fenravo.android

import android.content.Intent

class PrimitiveIntentExtraGetter(private val getter: Intent.(String, Any?) -> Any?, private val defaultValue: Any): (Intent, String) -> Any? {
    override fun invoke(intent: Intent, name: String): Any? = getter.invoke(intent, name, defaultValue)
}
