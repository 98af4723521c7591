/*
 * Holds one category attached to a book: an id, plus the same fields as OpalCategoryAttributes but
 * with a nullable image.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalBookAttributesCategoryV2(
    val id: String,
    val display_name: String,
    val group: String,
    val parent: String?,
    val weight: Int,
    val image: String?,
    val metadata: OpalCategoryAttributesMetaData?
) : Serializable
