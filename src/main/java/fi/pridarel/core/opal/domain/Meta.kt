package fi.pridarel.core.opal.domain

import androidx.annotation.Keep

/**
 * Data holder for the two integers total and count.
 */
@Keep
data class Meta(
    val total: Int,
    val count: Int
)
