/*
 * Stores an app version code with an absolute time in preferences, exposed as a mutable
 * observable. auditPreference keeps the parts in two long preferences, "<key>.version" and
 * "<key>.timestamp", and joins them into one value; when that pair is empty it is seeded from the
 * older form, a single JSON string under the key itself, read by lagacyAuditPreference through
 * Moshi. The converters map between VersionAndTimestamp and SimpleVersionAndTimestamp, whose
 * timestamp is in milliseconds.
 */
package fi.hs.android.common

import android.content.Context
import com.fenravo.android.extensions.getAppVersionCode
import com.fenravo.android.time.Timestamp
import com.google.gson.reflect.TypeToken
import com.fenravo.android.extensions.longOptPreference
import com.squareup.moshi.Moshi
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

data class VersionAndTimestamp(
        val version: Long,
        val timestamp: Timestamp.AbsoluteTime) {

    companion object {
        fun current(context: Context) = VersionAndTimestamp(context.getAppVersionCode(), Timestamp.AbsoluteTime.now())
    }
}

fun ObservablePreferenceFactory.lagacyAuditPreference(key: String): MutableObservable<VersionAndTimestamp?> {
    val moshi = Moshi.Builder().build()
    // The Gson TypeToken only supplies the reflected nullable type from which the Moshi adapter is
    // built.
    val type = object : TypeToken<SimpleVersionAndTimestamp?>() {}.type
    val jsonAdapter = moshi.adapter<SimpleVersionAndTimestamp?>(type)

    // A missing string is replaced by the adapter's JSON for null, then parsed and converted in
    // two mapping steps.
    return stringPreference(
        key,
        defaultOnNullValue = { jsonAdapter.toJson(null) }
    )
        .twoWayMap(
            mapKToR = { jsonAdapter.fromJson(it) },
            mapRToK = { _, v -> jsonAdapter.toJson(v) }
        ).twoWayMap(
            mapKToR = { it?.toVersionAndTimestamp() },
            mapRToK = { _, v -> v?.toSimpleVersionAndTimestamp() }
        )

}

fun VersionAndTimestamp.toSimpleVersionAndTimestamp() =
    SimpleVersionAndTimestamp(version, timestamp.toMilliseconds)

fun SimpleVersionAndTimestamp.toVersionAndTimestamp() =
    VersionAndTimestamp(version, Timestamp.AbsoluteTime.create(timestamp))

fun ObservablePreferenceFactory.auditPreference(key: String): MutableObservable<VersionAndTimestamp?> {
    // Yields a value only when both parts are stored; version 42 with no timestamp reads as null,
    // and writing null clears both keys.
    return longOptPreference("$key.version").twoWayJoin(
        right = longOptPreference("$key.timestamp"),
        mapKkToR = { version, timestamp ->
            if (version != null && timestamp != null) {
                VersionAndTimestamp(version, Timestamp.AbsoluteTime.create(timestamp))
            } else {
                null
            }
        },
        mapRtoKk = { _, v -> Pair(v?.version, v?.timestamp?.toMilliseconds) }
    ).also { if (it.value == null) it.value = lagacyAuditPreference(key).value }
}

/**
 * Writing through the observable persists the current version and time in the backing preferences.
 */
fun MutableObservable<VersionAndTimestamp?>.setToCurrent(context: Context) {
    this.value = VersionAndTimestamp.current(context)
}
