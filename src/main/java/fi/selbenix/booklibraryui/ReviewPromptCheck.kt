/*
 * Publishes a review prompt event only when a prompt may be shown; false is ignored.
 */
package fi.selbenix.booklibraryui

internal object ReviewPromptCheck : (Boolean) -> Unit {
    override fun invoke(canShowReviewPrompt: Boolean) {
        if (canShowReviewPrompt) {
            BookLibraryController.reviewPromptPublisher.onNext(Unit)
        }
    }
}
