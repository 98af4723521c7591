package com.fenravo.android

/** Both values, or null when either is null. */
fun <A : Any, B : Any> Pair<A?, B?>.takeIfNoneNull(): Pair<A, B>? =
    first?.let { a -> second?.let { b -> a to b } }
