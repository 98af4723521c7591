/*
 * Shows a confirmation dialog before removing all lane content.
 */
package fi.hs.android.settings

import android.view.View
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.ui.dialog.alertDialogBuilder
import fi.hs.android.common.ui.dialog.snapShow

class RemoveAllLaneContentClickHandler(
    private val analytics: Analytics,
    private val laneContentService: LaneContentService
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The dialog content comes from RemoveAllLaneContentDialogBuilder, which receives the same
        // analytics and service so that its confirm button can act on them.
        view.context.alertDialogBuilder(
            RemoveAllLaneContentDialogBuilder(analytics, laneContentService)
        ).snapShow()
    }
}
