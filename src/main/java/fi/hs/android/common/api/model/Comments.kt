package fi.hs.android.common.api.model

/** Comment state of an article. */
interface Comments {
    val isVisible: Boolean
    val hasEnded: Boolean
    val totalComments: Int
    val widgetUrl: String
}
