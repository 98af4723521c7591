/*
 * Serializable pair of a raw issue and an accessed value stored as a Long.
 */
package fi.hs.android.issues

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.RawIssue

@JsonClass(generateAdapter = true)
data class LoadedData(val issue: RawIssue, val accessed: Long)
