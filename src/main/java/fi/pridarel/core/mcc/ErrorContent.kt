/*
 * Holds an error message string together with a path string as a Serializable value.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ErrorContent(val message: String, val path: String) : Serializable
