/*
 * Carries a program's channel, age rating, payment flag, descriptive text and redirect links; Gson
 * fills it from JSON, and it stays Serializable for passing between components.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

/**
 * Every property has a default (-1 ids, empty strings, UNDEFINED age limit), so Kotlin emits a
 * no-argument constructor; ageLimit is converted by AgeLimitDeserializer.
 */
@Keep
data class Metadata(
    val parentId: Int = -1,
    val channelId: Int = -1,
    val channelName: String = "",
    val channelLogo: String = "",
    @JsonAdapter(AgeLimitDeserializer::class)
    val ageLimit: AgeLimit = AgeLimit.UNDEFINED,
    val ageLimitText: String = "",
    val paid: Boolean = false,
    val programName: String = "",
    val description: String = "",
    val seriesRedirectTitle: String = "",
    val seriesRedirectUrl: String = "",
    val seriesRedirectImage: String = "",
    val recommendationRedirectUrl: String = "",
    val notification: String = "",
    val nextInSequence: String = "",
) : Serializable
