/*
 * Holds one StreamUrl per stream kind; android, audioHls, audioMp3 and http may be null, but cast
 * must always be present.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MccMediaStreamUrls(
    val android: StreamUrl?,
    val audioHls: StreamUrl?,
    val audioMp3: StreamUrl?,
    val http: StreamUrl?,
    val cast: StreamUrl
) : Serializable
