/*
 * A sealed, serializable family of response shapes: an error with an optional message, error list
 * and path; a video stream with a status, a time span and media; and a video with a clip and
 * optional ad tags. parseHttpException reads a failed Retrofit call's error body with the given
 * Gson as one of these, and returns an Error describing the exception when reading or parsing
 * throws.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import retrofit2.HttpException

@Keep
sealed class MccResponse : Serializable {

    @Keep
    data class Error(
        val message: String? = null,
        val errors: List<ErrorContent>? = emptyList(),
        val path: String? = null
    ) : MccResponse()

    @Keep
    data class VideoStream(
        val id: String,
        val name: String,
        @JsonAdapter(VideoStreamStatusDeserializer::class)
        val status: VideoStreamStatus,
        val statusMessage: String?,
        val start: String,
        val end: String,
        val videoId: Int?,
        val media: MccMedia
    ) : MccResponse()

    @Keep
    data class Video(
        val clip: Clip,
        val freewheelAdTags: AdTags?
    ) : MccResponse()
    companion object {
        fun parseHttpException(
            exception: HttpException,
            gson: Gson
        ): MccResponse = try {
            val response = exception.response()
            // A missing response or error body becomes an empty byte array instead of failing at
            // this step.
            val errorBody = response?.errorBody()?.bytes() ?: byteArrayOf()
            gson.fromJson(String(errorBody, Charsets.UTF_8), MccResponse::class.java)
        } catch (e: Exception) {
            Error(message = "Could not parse HttpException: $exception")
        }

    }
}
