/*
 * Formats an error line from the issue, the reverse-progress flag and the message, but only when
 * something invokes it.
 */
package fi.hs.android.lanecontentservice.listener

import fi.hs.android.common.api.model.Issue

internal class LcStatusUpdaterOnError(
    private val issue: Issue,
    private val reverseProgress: Boolean,
    private val errorMessage: String
) : () -> Any {

    override fun invoke(): Any =
        "onError() called with: maggioId = [$issue], reverseProgress = [$reverseProgress], errorMessage = [$errorMessage]"
}
