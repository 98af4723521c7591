package fi.hs.android.rating

import android.content.Context
import com.fenravo.android.extensions.timestampOptPreference
import com.fenravo.android.time.Timestamp
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory

/**
 * How many times the rating prompt was shown and when it was shown last; null when never.
 */
class RatingSettings(context: Context) :
    ObservablePreferenceFactory by ObservablePreferenceFactory.create(context, "RatingSettings") {
    var ratingShownCount: Int by intPreference("ratingShownCount")
    var ratingShownTimestamp: Timestamp.AbsoluteTime? by timestampOptPreference("ratingShownTimestamp")
}
