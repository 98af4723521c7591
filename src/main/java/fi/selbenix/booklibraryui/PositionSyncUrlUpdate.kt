/*
 * Passes the stored URL to the service's updateUrl function. Nothing happens if the optional is
 * empty or updateUrl is null.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.position.PositionSyncService
import fi.selbenix.common.Optional

import java.net.URL

internal class PositionSyncUrlUpdate(private val url: URL) : (Optional<PositionSyncService>) -> Unit {
   override fun invoke(svc: Optional<PositionSyncService>) {
      svc.value?.updateUrl?.invoke(url)
   }
}
