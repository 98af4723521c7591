/*
 * Formats an error line from the issue, the reverse-progress flag and the message, but only when
 * something invokes it.
 */
package fi.hs.android.lanecontentservice.listener

import fi.hs.android.common.api.model.Issue

internal class LcFinalizerOnErrorMessage(
    private val issue: Issue,
    private val reverseProgress: Boolean,
    private val errorMessage: String
) : () -> String {

    /**
     * The maggioId label is followed by the issue's string form, not by one of its fields.
     */
    override fun invoke(): String =
        "onError() called with: maggioId = [$issue], reverseProgress = [$reverseProgress], errorMessage = [$errorMessage]"
}
