package com.fenravo.android.extensions

/** Null counts as neither true nor false. */
fun Boolean?.isTrue(): Boolean = this == true
fun Boolean?.isFalse(): Boolean = this == false
fun Boolean?.isNotTrue(): Boolean = this != true
fun Boolean?.isNotFalse(): Boolean = this != false

/** 1 for true, 0 for false. */
fun Boolean.toInt(): Int = if (this) 1 else 0
