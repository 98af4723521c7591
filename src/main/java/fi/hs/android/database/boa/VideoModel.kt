/*
 * Moshi-serializable video record; each property has a default, so JSON omitting a key yields an
 * empty id or null.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.Video

@JsonClass(generateAdapter = true)
data class VideoModel(
    override val id: String = "",
    override val crossbowId: String? = null,
    override val thumbnail: BoaPictureModel? = null,
    override val title: String? = null,
    override val url: String? = null
) : Video()
