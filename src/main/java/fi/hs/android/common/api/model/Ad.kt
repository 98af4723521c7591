package fi.hs.android.common.api.model

import fi.hs.android.common.api.common.Size

/** An ad slot in a lane; [target] is the device class it is meant for ("mobile" or "tablet"). */
abstract class Ad : LaneItem() {
    abstract val position: String
    abstract val target: String
    abstract val sizes: List<Size>
}
