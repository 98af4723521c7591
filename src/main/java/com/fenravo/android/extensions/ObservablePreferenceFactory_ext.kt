package com.fenravo.android.extensions

import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp.AbsoluteTime

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

import java.util.concurrent.TimeUnit

/**
 * Creates a [MutableObservable] property that may optionally hold a [Long] preference
 * value, using the specified [key] for storage. Modifications made to the value returned are
 * automatically persisted to the underlying preferences.
 */
fun ObservablePreferenceFactory.longOptPreference(
    key: String,
    default: () -> Long? = { null }
): MutableObservable<Long?> {
    // -Long.MAX_VALUE is stored in place of null and turned back into null on read. As a result, a
    // real value of -Long.MAX_VALUE reads back as null.
    return this
        .longPreference(key, { default() ?: -Long.MAX_VALUE })
        .twoWayMap({ it.takeUnless { it == -Long.MAX_VALUE } }, { it ?: -Long.MAX_VALUE })
}

/**
 * Creates a [MutableObservable] property that holds an [AbsoluteTime] value based on the specified
 * [key] for storage. Modifications made to the value returned are automatically persisted to the
 * underlying preferences.
 */
fun ObservablePreferenceFactory.timestampPreference(
    key: String,
    default: () -> AbsoluteTime
): MutableObservable<AbsoluteTime> {
    // Stored as the millisecond value and rebuilt with AbsoluteTime.create on every read.
    return this
        .longPreference(key, { default().toMilliseconds })
        .twoWayMap(AbsoluteTime.Companion::create, { it.toMilliseconds })
}

/**
 * Creates a [MutableObservable] property that may optionally hold an [AbsoluteTime] value based on
 * the specified [key] for storage. Modifications made to the value returned are automatically
 * persisted to the underlying preferences.
 */
@JvmName("timestampOptPreference")
fun ObservablePreferenceFactory.timestampOptPreference(
    key: String,
    default: () -> AbsoluteTime? = { null }
): MutableObservable<AbsoluteTime?> {
    // Null passes through both mappings untouched, so it reaches longOptPreference and is stored
    // there as its null marker.
    return this
        .longOptPreference(key, { default()?.timestampMs })
        .twoWayMap({ it?.let { millis -> AbsoluteTime.create(millis) } }, { it?.timestampMs })
}

/**
 * Creates a [MutableObservable] property that may optionally hold an [Duration] value based on
 * the specified [key] for storage. Modifications made to the value returned are automatically
 * persisted to the underlying preferences.
 */
@JvmName("durationOptPreference")
fun ObservablePreferenceFactory.durationOptPreference(
    key: String,
    default: () -> Duration? = { null }
): MutableObservable<Duration?> {
    // Always rebuilt in milliseconds. A Duration saved in another unit reads back with
    // TimeUnit.MILLISECONDS, holding its toMilliseconds value.
    return this
        .longOptPreference(key, { default()?.toMilliseconds })
        .twoWayMap({ it?.let { millis -> Duration(millis, TimeUnit.MILLISECONDS) } }, { it?.toMilliseconds })
}
