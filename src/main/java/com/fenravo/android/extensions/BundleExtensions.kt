package com.fenravo.android.extensions

import android.os.Bundle

/** Stored as the ordinal, read back with getInt. */
fun Bundle.putEnum(key: String, value: Enum<*>) = putInt(key, value.ordinal)
