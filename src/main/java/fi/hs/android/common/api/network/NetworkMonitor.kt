package fi.hs.android.common.api.network

import info.ljungqvist.yaol.Observable

/**
 * Interface for network monitor. Others can observe [internetAvailableObservable] to get informed about available
 * internet connection, and read the current [networkType].
 */
interface NetworkMonitor {
  val internetAvailableObservable: Observable<Boolean>
  val internetAvailable: Boolean
  /**
   * Read on demand; only availability changes are pushed through the observable.
   */
  val networkType: NetworkType

  enum class NetworkType {
    NONE, METERED, UNMETERED
  }
}
