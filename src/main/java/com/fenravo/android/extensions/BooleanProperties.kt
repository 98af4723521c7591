/*
 * Property form of isTrue: it is true only for true and false for null.
 */
package com.fenravo.android.extensions

val Boolean?.isTrue: Boolean get() = this == true
