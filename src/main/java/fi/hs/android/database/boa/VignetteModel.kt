/*
 * Vignette whose JSON "type" string is stored raw and mapped once at construction to the first
 * Vignette.Type listing it among typeNames, else UNKNOWN.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.Vignette

@JsonClass(generateAdapter = true)
data class VignetteModel(@Json(name = "type") private val _type: String,
                         override val title: String
) : Vignette {

    // Parse the type
    override val type: Vignette.Type =
        Vignette.Type.values().find { it.typeNames.contains(_type) } ?: Vignette.Type.UNKNOWN

    // Raw type name as received
    fun get_type(): String = _type
}
