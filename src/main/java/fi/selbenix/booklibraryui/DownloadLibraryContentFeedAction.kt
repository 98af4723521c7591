/*
 * Starts an app content download with a flag derived from the app config and routes its successful
 * result to AppContentDownloadResultHandler.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.appconfig.Appconfig
import fi.selbenix.common.rx.subscribeBy

internal class DownloadLibraryContentFeedAction(
    private val appconfig: Appconfig
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        BookLibraryController.appContentDownload.download(isContentFeedEnabled(appconfig))
            .subscribeBy(onSuccess = AppContentDownloadResultHandler)
    }
}
