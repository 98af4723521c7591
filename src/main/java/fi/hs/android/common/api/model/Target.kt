package fi.hs.android.common.api.model

/** Where a teaser or a ticker leads: an article of the app or a web address. */
sealed class Target {
    data class ArticleId(val articleId: String) : Target()
    data class Url(val url: String) : Target()
}
