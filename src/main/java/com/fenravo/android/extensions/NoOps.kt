/*
 * Returns the shared noOp2 instance through a plain getter.
 */
package com.fenravo.android.extensions

fun getNoOp2(): NoOp2<Any?, Any?> = noOp2
