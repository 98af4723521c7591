package fi.hs.android.common.api.model

import java.io.Serializable

/** A picture or a video of an article, as shown in the media gallery. */
interface Media : Serializable {
    val id: String
    val picture: BoaPicture?
}
