/*
 * Success view state with texts and login flag; login, createAccount and skip each pass their
 * Action to the single actionCallback.
 */
package fi.hs.android.inapppurchase.ui

data class FeedbackSuccessUi(
    val title: String,
    val description: String,
    val moreDetails: CharSequence,
    val loggedIn: Boolean,
    val actionCallback: (Action) -> Unit
) {

    enum class Action {
        CreateAccount, Login, Skip
    }

    fun login() {
        actionCallback(Action.Login)
    }

    fun createAccount() {
        actionCallback(Action.CreateAccount)
    }

    fun skip() {
        actionCallback(Action.Skip)
    }

}
