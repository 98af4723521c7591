/*
 * Builds a switchFragment log line from the page id, the page's runtime class name and the force
 * flag, only when invoked.
 */
package fi.hs.android.front

import fi.hs.android.common.api.config.RemoteConfig

private class SwitchFragmentLogMessage(private val selectedPage: RemoteConfig.Page, private val force: Boolean) : () -> String {
    override fun invoke(): String = "switchFragment: id: ${selectedPage.id} TYPE: ${selectedPage::class.simpleName} force: $force"
}
