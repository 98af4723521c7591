/*
 * Returns the page's name, or an empty string for a null page.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

internal object PageNameSelector : (RemoteConfig.Page?) -> String {
  override fun invoke(page: RemoteConfig.Page?): String {
    return page?.name ?: ""
  }
}
