/*
 * Moshi-parsed survey invitation JSON; delay is the seconds waited before the invitation appears.
 */
package fi.hs.android.dialogs.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyInvitationData(

    val footer: String,
    val delay: Long,
    val button: String,
    val invite: String,
    val url: String
)
