/*
 * Holds the data for one notification: its state, an optional replaceable thumbnail, the media
 * configuration, progress and ad; the class is open to subclassing.
 */
package fi.pridarel.googlecast.service

import android.graphics.Bitmap
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress

open class NotificationMetadata(
        val notificationState: Int,
        var thumbnail: Bitmap?,
        val mediaConfiguration: MediaConfiguration,
        val progress: Progress,
        val ad: Ad
)
