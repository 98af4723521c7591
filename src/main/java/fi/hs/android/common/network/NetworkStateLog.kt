/*
 * Log message, built only when invoked, naming the new network state.
 */
package fi.hs.android.common.network

import fi.hs.android.common.api.network.NetworkMonitor.NetworkType

class NetworkStateLog(private val type: NetworkType) : () -> Any {
  override fun invoke() = "network state changed to $type"
}
