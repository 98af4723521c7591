/*
 * Combines one MccMediaImages and one MccMediaStreamUrls value into a single Serializable object.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MccMedia(
    val images: MccMediaImages,
    val streamUrls: MccMediaStreamUrls
) : Serializable
