/*
 * Failure view state; skip and retry pass their Action to actionCallback.
 */
package fi.hs.android.inapppurchase.ui

data class FeedbackFailUi(
    val moreDetails: CharSequence,
    val actionCallback: (Action) -> Unit
) {
    enum class Action {
        Retry, Skip
    }

    fun skip() {
        actionCallback(Action.Skip)
    }

    fun retry() {
        actionCallback(Action.Retry)
    }
}
