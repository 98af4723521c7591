/*
 * Shared no-op function values, a stack peek that tolerates emptiness, and setTo, which assigns a
 * value to a property reference and returns it for chaining.
 */
package com.fenravo.android.extensions

import java.util.Stack

import kotlin.reflect.KMutableProperty0

typealias NoOp = () -> Unit
val noOp: NoOp = {}

typealias NoOp1<T1> = (T1) -> Unit
typealias NoOp2<T1, T2> = (T1, T2) -> Unit
typealias NoOp3<T1, T2, T3> = (T1, T2, T3) -> Unit
val noOp1: NoOp1<Any?> = {}
val noOp2: NoOp2<Any?, Any?> = { _, _ -> }
private val noOp3: NoOp3<Any?, Any?, Any?> = { _, _, _ -> }

/**
 * Returns null instead of letting peek throw on an empty stack.
 */
fun <T> Stack<T>.peekOrNull(): T? = if (empty()) null else peek()

fun <T> T.setTo(property: KMutableProperty0<in T>): T {
  property.set(this)
  return this
}
