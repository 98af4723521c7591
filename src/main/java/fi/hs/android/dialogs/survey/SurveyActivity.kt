/*
 * Shows a survey page in a web view and closes itself as soon as the view starts loading the close
 * URL; both URLs arrive as intent extras built by the companion factory.
 */
package fi.hs.android.dialogs.survey

import android.content.Context
import android.content.Intent
import com.fenravo.android.extensions.intentString
import fi.hs.android.common.webview.GenericWebViewActivity

class SurveyActivity : GenericWebViewActivity() {

    override val webViewUrl by intentString(EXTRA_SURVEY_URL)
    val closeUrl by intentString(EXTRA_CLOSE_URL)

    override fun onPageLoadStarted(url: String) {
        if (url == closeUrl) finish()
    }

    companion object {
        private const val EXTRA_SURVEY_URL = "surveyURL"
        private const val EXTRA_CLOSE_URL = "closeURL"

        /**
         * closeUrl has a fixed default, so callers can pass only the survey URL.
         */
        fun createActivity(
            context: Context,
            surveyUrl: String,
            closeUrl: String = "https://invite.leanlab.co/survey-close"
        ) =
            Intent(context, SurveyActivity::class.java)
                .putExtra(EXTRA_SURVEY_URL, surveyUrl)
                .putExtra(EXTRA_CLOSE_URL, closeUrl)
    }
}
