/*
 * Immutable Tag implementation holding an id, a title and a picture.
 */
package fi.hs.android.common.api.providers

import fi.hs.android.common.api.model.BoaPicture

class SimpleTag(
    override val id: String,
    override val title: String,
    override val picture: BoaPicture,
) : Tag
