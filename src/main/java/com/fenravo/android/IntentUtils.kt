/*
 * Creates delegate providers for intent extras, each pairing a reading function with a matching
 * writing function and an optional key. It also defines the internal Intent helpers those
 * providers use. Strings read through the mandatory variant throw MandatoryIntentExtraMissing when
 * absent, while int, long and boolean extras fall back to a default supplied by the caller.
 */
package com.fenravo.android

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Reading goes through stringExtra, so a missing extra throws instead of yielding null; the Opt
 * variant below reads through getStringExtra and allows null.
 */
fun intentString(key: String? = null) = IntentExtrasDelegateProvider(Intent::stringExtra, Intent::putStringExtra, key)
fun intentStringOpt(key: String? = null) = IntentExtrasDelegateProviderOpt(Intent::getStringExtra, Intent::putStringExtra, key)
fun intentStringListOpt(key: String? = null) = IntentExtrasDelegateProviderOpt<List<String>>(Intent::getStringArrayListExtra, Intent::putStringListExtra, key)
/**
 * The platform getters for int and long already take a default as their second argument, so they
 * are passed directly.
 */
fun intentInt(defaultValue: Int, key: String? = null) = IntentExtrasDelegateProviderForPrimitivesWithDefaultValue(defaultValue, Intent::getIntExtra, Intent::putIntExtra, key)
fun intentLong(defaultValue: Long, key: String? = null) = IntentExtrasDelegateProviderForPrimitivesWithDefaultValue(defaultValue, Intent::getLongExtra, Intent::putLongExtra, key)
/**
 * booleanExtra forwards the default to getBooleanExtra, so an absent boolean reads as
 * defaultValue.
 */
fun intentBoolean(defaultValue: Boolean, key: String? = null) = IntentExtrasDelegateProviderWithDefaultValue(defaultValue, Intent::booleanExtra, Intent::putBooleanExtra, key)

// STRING
internal fun Intent.stringExtra(name: String): String =
    getStringExtra(name) ?: throw MandatoryIntentExtraMissing(name)

internal fun Intent.putStringExtra(name: String, value: String?) {
    // value has type String?, so this call resolves to the String overload of putExtra, which
    // getStringExtra can read back.
    putExtra(name, value)
}

// BOOLEAN
internal fun Intent.booleanExtra(name: String, defaultValue: Boolean) =
    getBooleanExtra(name, defaultValue)

/**
 * The Boolean parameter selects the boolean overload of putExtra, which is the overload
 * getBooleanExtra reads.
 */
internal fun Intent.putBooleanExtra(name: String, value: Boolean) {
    putExtra(name, value)
}

// INT
internal fun Intent.putIntExtra(name: String, value: Int) {
    putExtra(name, value)
}

// LONG
internal fun Intent.putLongExtra(name: String, value: Long) {
    putExtra(name, value)
}

// STRING LIST
internal fun Intent.putStringListExtra(name: String, value: List<String>?) {
    // putStringArrayListExtra accepts only an ArrayList, so any List is copied into a new one;
    // null is passed through unchanged.
    putStringArrayListExtra(name, value?.let { ArrayList(it) })
}

// SERIALIZABLE
internal fun <T : Serializable> Intent.putSerializableExtra(name: String, value: T?) {
    // The Serializable bound on T makes this call resolve to the Serializable overload of
    // putExtra.
    putExtra(name, value)
}

// PARCELABLE
internal fun <T : Parcelable> Intent.putParcelableExtra(name: String, value: T?) {
    // The Parcelable bound on T makes this call resolve to the Parcelable overload of putExtra.
    putExtra(name, value)
}
