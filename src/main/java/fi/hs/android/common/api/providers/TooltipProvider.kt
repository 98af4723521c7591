package fi.hs.android.common.api.providers

import android.app.Activity
import android.view.View

/**
 * Shows each tooltip next to its view until the user has seen it.
 */
interface TooltipProvider {
    /**
     * Closes the open tooltips and gives them, so they can be shown again.
     */
    fun pauseDialogs(): Set<Tooltip>

    /**
     * Gives whether the tooltip is shown.
     */
    fun showTooltip(activity: Activity, tooltip: Tooltip, alignWithView: View): Boolean
}
