package fi.hs.android.common

import com.squareup.moshi.JsonClass

/**
 * [VersionAndTimestamp] as stored in the older preference format: the timestamp in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class SimpleVersionAndTimestamp(
    val version: Long,
    val timestamp: Long,
)
