/*
 * Models a DRM result as either a string map or an error; because the class is sealed, a when over
 * it needs only these two branches.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep

@Keep
sealed class DrmResponse {
    @Keep
    data class Drm(val emp: MutableMap<String, String>): DrmResponse()
    /**
     * Every field has a default, so Error() can be built with no arguments, and errors can still
     * be null.
     */
    @Keep
    data class Error(val message: String? = null,
                      val errors: List<ErrorContent>? = emptyList(),
                     val path: String? = null): DrmResponse()
}
