/*
 * Tracks the device's network state as an observable NetworkType and returns it as a
 * NetworkMonitor. The value starts from a ConnectivityManager snapshot, and a NetworkCallback then
 * rewrites it. onAvailable and onCapabilitiesChanged map the network's capabilities through
 * getNetworkType, and onLost sets NONE. internetAvailable is derived from the same observable, and
 * the monitor logs changes as NetworkStateLog.
 */
package fi.hs.android.common.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.fenravo.android.extensions.connectivityManager

import fi.hs.android.common.isConnected
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.network.NetworkMonitor.NetworkType

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.mutableObservable


internal fun networkMonitor(context: Context): NetworkMonitor {
  val monitor = object : NetworkMonitor {

    // Holds the state; networkType reads and writes it by delegation, so callback assignments
    // update this observable and everything mapped from it.
    val networkTypeObservable: MutableObservable<NetworkType> = mutableObservable(NetworkType.NONE)
    override var networkType: NetworkType by networkTypeObservable

    // True for METERED and UNMETERED, false only for NONE.
    override val internetAvailableObservable = networkTypeObservable.map { it != NetworkType.NONE }
    override val internetAvailable: Boolean by internetAvailableObservable

    @Suppress("unused") private val loggingSubscription = networkTypeObservable.runAndOnChange { logger.info(NetworkStateLog(it)) }
  }

  val callback = object : ConnectivityManager.NetworkCallback() {

    private val connectivityManager: ConnectivityManager = context.connectivityManager

    override fun onAvailable(network: Network) {
      setNetworkType(connectivityManager.getNetworkCapabilities(network))
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
      setNetworkType(networkCapabilities)
    }

    override fun onLost(network: Network) {
      monitor.networkType = NetworkType.NONE
    }

    fun setNetworkType(networkCapabilities: NetworkCapabilities?) {
      monitor.networkType = networkCapabilities.getNetworkType()
    }
  }

  context.connectivityManager.run {

    // The snapshot is taken before the callback is registered, so the monitor has a value at once
    // and later callback updates overwrite it.
    monitor.networkType = when {
      !isConnected -> NetworkType.NONE
      isActiveNetworkMetered -> NetworkType.METERED
      else -> NetworkType.UNMETERED
    }

    // From API 24 only the system default network is followed; older versions get callbacks for
    // any network with INTERNET capability.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      registerDefaultNetworkCallback(callback)
    } else {
      registerNetworkCallback(
        NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .build(),
        callback)
    }
  }

  return monitor
}

internal fun NetworkCapabilities?.getNetworkType(): NetworkType {
  return when {
    // getNetworkCapabilities returns null for an unknown network, which maps to NONE; e.g.
    // INTERNET without NOT_METERED gives METERED.
    this == null -> NetworkType.NONE
    hasInternet() -> {
      when {
        hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) -> NetworkType.UNMETERED
        else -> NetworkType.METERED
      }
    }
    else -> NetworkType.NONE
  }
}

internal fun NetworkCapabilities.hasInternet(): Boolean {
  // NET_CAPABILITY_NOT_SUSPENDED is only available from API 28 on
  return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
    (Build.VERSION.SDK_INT < Build.VERSION_CODES.P ||
      hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED))
}
