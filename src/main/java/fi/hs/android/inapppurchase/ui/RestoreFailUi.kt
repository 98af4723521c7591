/*
 * Holds the detail text for a failed restore and sends the retry or skip choice to one callback.
 */
package fi.hs.android.inapppurchase.ui

data class RestoreFailUi(
    val moreDetails: CharSequence,
    private val actionCallback: (RestoreFailUi.Action) -> Unit,
) {

    fun retry() = actionCallback(Action.Retry)

    fun skip() = actionCallback(Action.Skip)

    enum class Action {
        Retry,
        Skip,
    }

}
