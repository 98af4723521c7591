/*
 * Holds a category's background color string, used by both book-level and standalone category
 * attributes.
 */
package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OpalCategoryAttributesMetaData(
    val bg_color: String
) : Serializable
