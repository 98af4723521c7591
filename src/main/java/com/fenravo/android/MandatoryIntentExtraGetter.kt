/*
 * Wraps a getter that takes only a key, so that a null result throws MandatoryIntentExtraMissing
 * naming the missing key.
 */
package com.fenravo.android

import android.content.Intent

class MandatoryIntentExtraGetter(private val getter: Intent.(String) -> Any?): (Intent, String) -> Any {
    override fun invoke(intent: Intent, name: String): Any =
        getter.invoke(intent, name) ?: throw MandatoryIntentExtraMissing(name)
}
