/*
 * Lists video stream states, each with a lowercase string value except UNDEFINED.
 */
package fi.pridarel.core.mcc

import androidx.annotation.Keep

@Keep
enum class VideoStreamStatus(val value: String) {
    STREAMING("streaming"),
    NOT_STARTED("not_started"),
    ENDED("ended"),
    NOT_AVAILABLE("not_available"),
    UNDEFINED("")
}
