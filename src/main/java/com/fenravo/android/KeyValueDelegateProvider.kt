package com.fenravo.android

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that keeps a value in a key-value store of [R] (an Intent, a Fragment's
 * arguments ...). The key is [key], or the property's name when [key] is null.
 */
open class KeyValueDelegateProvider<R, T>(
    val getter: R.(String) -> T,
    val setter: R.(String, T) -> Unit,
    val key: String? = null
) : ReadWriteProperty<R, T> {

    override fun getValue(thisRef: R, property: KProperty<*>): T = thisRef.getter(key ?: property.name)

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) = thisRef.setter(key ?: property.name, value)
}

/** The same stored value seen through [get], written back through [set]. */
fun <R, T, U> KeyValueDelegateProvider<R, T>.map(get: (T) -> U, set: (U) -> T): KeyValueDelegateProvider<R, U> =
    KeyValueDelegateProvider({ name -> get(getter(name)) }, { name, value -> setter(name, set(value)) }, key)
