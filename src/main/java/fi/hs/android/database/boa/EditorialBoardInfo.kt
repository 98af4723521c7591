/*
 * Value type for editorial board names and titles, all optional with null defaults, read and
 * written by its generated Moshi adapter.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorialBoardInfo(
    val editorInChiefNames: String? = null,
    val editorInChiefTitle: String? = null,
    val managingEditorsNames: String? = null,
    val managingEditorsTitle: String? = null,
    val seniorEditorInChiefNames: String? = null,
    val seniorEditorInChiefTitle: String? = null,
)
