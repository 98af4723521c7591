package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

/**
 * This data class represents the attributes of Opal category
 */
@Keep
data class OpalCategoryAttributes(
    val display_name: String,
    val group: String,
    val parent: String?,
    val weight: Int,
    val image: String,
    val metadata: OpalCategoryAttributesMetaData?
)
