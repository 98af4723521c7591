/*
 * Holds one picture decoded with Moshi as a BoaPicture. The raw id and caption stay internal. The
 * public id falls back to the hash code when no id was given. A caption that starts with "http"
 * reads as null. The photographer and agency names are joined into one credit line.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.BoaPicture

@JsonClass(generateAdapter = true)
data class BoaPictureModel(
  @Json(name = "id")
  internal val _id: String? = null,

  override val height: Int = 0,

  override val width: Int = 0,

  override val url: String,

  override val squareUrl: String = url,

  @Json(name = "caption")
  internal val _caption: String? = null,

  override val photographer: String? = null,

  internal val agency: String? = null
) : BoaPicture() {
  override val id = _id ?: this.hashCode().toString()

  /**
   * Caption can be a url, in which case its not a real caption and should be omitted.
   */
  override val caption: String?
    get() = if (_caption?.startsWith("http") == true) null else _caption

  override val photographerAndAgency: String?
    get() = buildString {
      if (photographer.isNullOrBlank()) {
        agency?.let { append(it) }

      } else {
        append(photographer)
        // The agency is added only when the photographer text does not already contain it,
        // ignoring case. For example, photographer "Lee" with agency "Foto" gives "Lee, Foto",
        // while agency "lee" gives just "Lee". A result that is blank becomes null.
        if (agency != null && !photographer.contains(agency, ignoreCase = true)) {
          append(", ")
          append(agency)
        }
      }
    }.ifBlank { null }
}
