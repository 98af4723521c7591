/*
 * Maps an Editions init completion to app content handling, forwarding the state captured at
 * construction once init has COMPLETED.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.library.EditionsInitToken.InitCompletion
import fi.selbenix.common.Log

internal class CheckAppContentStateHandler(private val state: AppContentState.State) : (InitCompletion) -> Unit {
    override fun invoke(initCompletion: InitCompletion) {
        when (initCompletion) {
            InitCompletion.WAITING -> Log.debug { "Waiting for Editions init." }
            // FAILED reports a content fetch failure regardless of the captured state.
            InitCompletion.FAILED -> AppContentState.onContentFetchFailed()
            InitCompletion.COMPLETED -> BookLibraryController.checkBooksFeedState(state)
        }
    }
}
