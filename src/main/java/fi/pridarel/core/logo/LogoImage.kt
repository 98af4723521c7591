/*
 * Holds the four size variants of one icon's image as strings.
 */
package fi.pridarel.core.logo

import androidx.annotation.Keep

@Keep
data class LogoImage(
        val size1: String,
        val size2: String,
        val size3: String,
        val size4: String
)
