package fi.hs.android.common.api.model

/** One news ticker line; consecutive tickers of a lane are grouped into [Tickers]. */
abstract class Ticker {
    abstract val mainHeader: String
    abstract val storyLogo: String?
    abstract val theme: String
    abstract val target: Target
}
