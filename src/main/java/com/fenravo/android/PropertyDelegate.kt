/*
 * Builds Kotlin property delegates from lambdas, either taking the owning object or ignoring it,
 * so a "by" property can forward reads and writes elsewhere. weakDelegate caches the getter's
 * result behind a WeakReference and recomputes it once that is collected.
 */
package com.fenravo.android

import java.lang.ref.WeakReference
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

fun <T, V> readWriteProperty(getter: (T) -> V, setter: (T, V) -> Unit) =
        object: ReadWriteProperty<T, V> {
                override fun getValue(thisRef: T, property: KProperty<*>) = getter(thisRef)
                override fun setValue(thisRef: T, property: KProperty<*>, value: V) = setter(thisRef, value)
        }

fun <V> readWriteProperty(getter: () -> V, setter: (V) -> Unit) =
        object: ReadWriteProperty<Any, V> {
                override fun getValue(thisRef: Any, property: KProperty<*>) = getter()
                override fun setValue(thisRef: Any, property: KProperty<*>, value: V) = setter(value)
        }

/**
 * The bound property serves as a zero-argument getter, so it is read again on every access.
 */
fun <V> readOnlyProperty(property: KProperty0<V>) = readOnlyPropertyUnbound(property)

fun <T, V> readOnlyProperty(getter: (T) -> V) =
        object: ReadOnlyProperty<T, V> {
                override fun getValue(thisRef: T, property: KProperty<*>) = getter(thisRef)
        }

fun <V> readOnlyPropertyUnbound(getter: () -> V) =
        object: ReadOnlyProperty<Any?, V> {
                override fun getValue(thisRef: Any?, property: KProperty<*>) = getter()
        }

fun <T, V> weakDelegate(getter: (T) -> V): ReadOnlyProperty<T, V> {
        return object: ReadOnlyProperty<T, V> {
                /**
                 * One cache per delegate instance; it is null until the first read.
                 */
                var ref: WeakReference<Reference<V>>? = null

                /**
                 * The getter runs only when no wrapper is held or it has been collected. The weak
                 * hold lets the cached value be reclaimed, after which the next read calls the
                 * getter again.
                 */
                override fun getValue(thisRef: T, property: KProperty<*>) =
                        (ref?.get() ?: reference(getter(thisRef)).also { ref = WeakReference(it) }).value
        }
}
