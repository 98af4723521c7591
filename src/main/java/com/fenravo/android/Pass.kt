/*
 * Exposes the pass value through a plain getter function.
 */
package com.fenravo.android

fun getPass() = pass
