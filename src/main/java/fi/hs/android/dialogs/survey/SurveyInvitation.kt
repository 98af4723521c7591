/*
 * Pairs an article with the invitation data fetched for its survey.
 */
package fi.hs.android.dialogs.survey

import fi.hs.android.common.api.model.Article

data class SurveyInvitation(
    val article: Article,
    val invitationData: SurveyInvitationData
)
