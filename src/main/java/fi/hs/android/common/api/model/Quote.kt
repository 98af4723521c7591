package fi.hs.android.common.api.model

/** Latest quote of a stock instrument. */
interface Quote {
    val performancePercent: Float
}
