package fi.fenravo.snap.app

import fi.hs.android.common.api.analytics.Analytics

/** Holds the app's analytics, which the exception tracker reports exceptions to once it is there. */
interface AnalyticsHolder {
    val analytics: Analytics
}
