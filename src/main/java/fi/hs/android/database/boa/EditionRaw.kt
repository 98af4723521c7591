/*
 * Turns a decoded edition into an Edition, deriving its id from info.id and dropping every section
 * whose toEditionPart returns null.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.EditionId

@JsonClass(generateAdapter = true)
internal data class EditionRaw(
        val info: EditionDataModel,
        val sections: List<EditionPartRaw>,
) {
    fun edition(): Edition {
        return Edition(
                info = info,
                id = EditionId(info.id),
                parts = sections.mapNotNull { it.toEditionPart() },
        )
    }
}
