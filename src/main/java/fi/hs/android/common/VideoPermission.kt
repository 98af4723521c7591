package fi.hs.android.common

import android.Manifest
import fi.hs.android.common.ui.SnapActivity

/** The camera permission a web page's video capture needs (WebChromeClientVideoPermissionHelper). */
class VideoPermission(activity: SnapActivity) : PermissionImpl(activity, Manifest.permission.CAMERA)
