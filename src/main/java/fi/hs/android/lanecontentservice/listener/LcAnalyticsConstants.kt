package fi.hs.android.lanecontentservice.listener

/**
 * Analytics event categories of issue downloads.
 */
object LcAnalyticsConstants {
    const val facsimileCategory = "nakoislehti"
    const val editionCategory = "digilehti"
}
