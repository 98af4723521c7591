/*
 * Pairs Android audio and video profile strings; Gson matches the snake_case names as JSON keys.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Profiles(
    val audio_android: String,
    val video_android: String,
) : Serializable
