/*
 * On each signal, asks BookLibraryController to check whether a review prompt should appear.
 */
package fi.selbenix.booklibraryui

internal object ReviewPromptTrigger : (Unit) -> Unit {
    override fun invoke(x: Unit) {
        BookLibraryController.checkForReviewPrompt()
    }
}
