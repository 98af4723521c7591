/*
 * Builds, only when called, a debug log line describing a log-out network result.
 */
package fi.hs.android.safe

import fi.hs.android.common.api.network.Network

internal class DiscardLogMessage(
    private val result: Network.Result
) : () -> Any? {

    override fun invoke() = "Log-out result: $result"

}
