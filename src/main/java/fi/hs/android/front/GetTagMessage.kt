/*
 * Builds, when called, a message stating the page id that FrontActivity.getTag will return.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

internal class GetTagMessage(private val page: RemoteConfig.Page) : () -> Any {
  override fun invoke(): Any {
    return "FrontActivity.getTag will return ${page.id}"
  }
}
