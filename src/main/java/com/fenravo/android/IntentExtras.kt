/*
 * Builds property delegates that keep values as Intent extras, stored under the given key or else
 * the property name, on top of KeyValueDelegateProvider. The variants differ only in how a read is
 * wrapped: a mandatory getter, the bare nullable getter, or a default-value getter for objects or
 * for primitives. The helpers at the end pick the Intent methods for Serializable, Parcelable and
 * enum extras.
 */
package com.fenravo.android

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Wrapping the nullable getter in MandatoryIntentExtraGetter is what lets the delegate expose a
 * non-null T.
 */
@Suppress("UNCHECKED_CAST")
class IntentExtrasDelegateProvider<T : Any>(getter: Intent.(String) -> T?, setter: Intent.(String, T) -> Unit, key: String?) :
    KeyValueDelegateProvider<Intent, T>({ name -> MandatoryIntentExtraGetter(getter)(this, name) as T }, setter, key)

class IntentExtrasDelegateProviderOpt<T : Any>(getter: Intent.(String) -> T?, setter: Intent.(String, T?) -> Unit, key: String?) :
    KeyValueDelegateProvider<Intent, T?>(getter, setter, key)

/**
 * The getter is cast to an Any-typed form so that DefaultIntentExtraGetter can take it together
 * with the default, and the result is cast back to T.
 */
@Suppress("UNCHECKED_CAST")
class IntentExtrasDelegateProviderWithDefaultValue<T : Any>(defaultValue: T, getter: Intent.(String, T) -> T, setter: Intent.(String, T) -> Unit, key: String?) :
    KeyValueDelegateProvider<Intent, T>(
        { name -> DefaultIntentExtraGetter(getter as Intent.(String, Any?) -> Any?, defaultValue)(this, name) as T },
        setter,
        key
    )

@Suppress("UNCHECKED_CAST")
class IntentExtrasDelegateProviderForPrimitivesWithDefaultValue<T : Any>(defaultValue: T, getter: Intent.(String, T) -> T, setter: Intent.(String, T) -> Unit, key: String?) :
    KeyValueDelegateProvider<Intent, T>(
        { name -> PrimitiveIntentExtraGetter(getter as Intent.(String, Any?) -> Any?, defaultValue)(this, name) as T },
        setter,
        key
    )

/** Mandatory: a missing extra throws MandatoryIntentExtraMissing. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Serializable> intentSerializable(key: String? = null) =
    IntentExtrasDelegateProvider<T>({ name -> getSerializableExtra(name) as T? }, Intent::putSerializableExtra, key)

@Suppress("DEPRECATION")
fun <T : Parcelable> intentParcelableOpt(key: String? = null) =
    IntentExtrasDelegateProviderOpt<T>({ name -> getParcelableExtra(name) }, Intent::putParcelableExtra, key)

/** Mandatory enum kept by its name. */
inline fun <reified T : Enum<T>> intentEnum(key: String? = null) =
    IntentExtrasDelegateProvider<T>({ name -> getStringExtra(name)?.let { enumValueOf<T>(it) } }, { name, value -> putExtra(name, value.name) }, key)
