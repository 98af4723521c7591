package fi.hs.android.dialogs.survey

import fi.hs.android.common.api.model.Article
import info.ljungqvist.yaol.Observable

/** Offers a survey invitation for the article being read, once per survey. */
interface SurveyManager {
    val surveyInvitationPrompts: Observable<SurveyInvitation?>
    fun onArticleActive(article: Article)
    fun getSurveyDisplayed(article: Article): Boolean
    fun setSurveyDisplayed(article: Article)
}
