/*
 * Lists the seven Tooltip constants; renaming one changes its name string.
 */
package fi.hs.android.common.api.providers

enum class Tooltip {
    ArticleSavedArticles,
    LandingPage,
    NewsSavedArticles,
    NewsTab,
    Notifications,
    PersonalInterests,
    Weather,
}
