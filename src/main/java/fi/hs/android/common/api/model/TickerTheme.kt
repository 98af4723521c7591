/*
 * Maps a ticker theme string, either of two aliases per type, to a ticker type, or null when
 * unrecognized.
 */
package fi.hs.android.common.api.model

enum class TickerTheme(vararg val themes: String) {
    TICKER_NEWS("ticker_news", "ticker-20"),
    TICKER_BREAKING_NEWS("ticker_breakingnews", "ticker-10");

    companion object {
        fun getTheme(theme: String): TickerTheme? = values().firstOrNull { it.themes.contains(theme) }
    }
}
