/*
 * Wraps an edition id string, compared by value and Java-serializable.
 */
package fi.hs.android.common.api

import java.io.Serializable

data class EditionId(val value: String) : Serializable
