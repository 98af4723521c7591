package com.fenravo.android

/** A value held by reference, so it can be read later by whoever was handed the holder. */
interface Reference<out T> {
    val value: T
}

interface MutableReference<T> : Reference<T> {
    override var value: T
}

private class ReferenceImpl<T>(override var value: T) : MutableReference<T>

fun <T> reference(value: T): Reference<T> = ReferenceImpl(value)

fun <T> mutableReference(value: T): MutableReference<T> = ReferenceImpl(value)
