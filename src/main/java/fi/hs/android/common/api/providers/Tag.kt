package fi.hs.android.common.api.providers

import fi.hs.android.common.api.model.BoaPicture

/** A topic tag that articles carry and users can follow. */
interface Tag {
    val id: String
    val title: String
    val picture: BoaPicture?
}
