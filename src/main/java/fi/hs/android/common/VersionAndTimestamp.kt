package fi.hs.android.common

import android.content.Context
import com.fenravo.android.extensions.getAppVersionCode
import com.fenravo.android.time.Timestamp

data class VersionAndTimestamp(
        val version: Long,
        val timestamp: Timestamp.AbsoluteTime) {

    companion object {
        /**
         * The app version code and the current time are captured together.
         */
        fun current(context: Context) = VersionAndTimestamp(context.getAppVersionCode(), Timestamp.AbsoluteTime.now())
    }
}
