/*
 * Holds one icon entry, with its set of images, the ids of related entries and an always_show
 * flag.
 */
package fi.pridarel.core.logo

import androidx.annotation.Keep

@Keep
data class LogoEntry(
        val id: String,
        val description: String,
        val name: String,
        val images: LogoImage,
        val related_ids: List<String>,
        val always_show: Boolean
)
