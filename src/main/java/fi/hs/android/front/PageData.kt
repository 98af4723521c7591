/*
 * Pairs a menu page with its click callback; HashCode is delegated to hashCodeOf(page), so the
 * callback plays no part in it.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

data class PageData(val page: RemoteConfig.Page, val onMenuPageClick: (RemoteConfig.Page) -> Unit)
    : HashCode by hashCodeOf(page) {
    fun onClick() {
        onMenuPageClick(page)
    }
}
