package fi.hs.android.common.api.providers

import fi.hs.android.common.api.model.BoaPicture

/** A topic tag that articles carry and users can follow. */
interface Tag {
    val id: String
    val title: String
    val picture: BoaPicture?

    companion object {
        /** A placeholder tag: no id, title or picture. */
        fun create(): Tag = object : Tag {
            override val id = ""
            override val title = ""
            override val picture: BoaPicture? = null
        }
    }
}
