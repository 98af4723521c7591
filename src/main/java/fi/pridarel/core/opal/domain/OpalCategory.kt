package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

/**
 * This data class represents an Opal category
 */
@Keep
data class OpalCategory(
    val type: String,
    val id: String,
    val attributes: OpalCategoryAttributes
)
