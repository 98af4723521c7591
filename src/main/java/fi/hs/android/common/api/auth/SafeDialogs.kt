package fi.hs.android.common.api.auth

import com.fenravo.android.extensions.noOp
import com.fenravo.android.extensions.noOp1

interface SafeDialogs {

    /**
     * Show a generic error dialog.
     */
    fun showErrorDialog()

    /**
     * Intent out with an action which will contain what the user did in dialog view.
     */
    enum class Action() {
        // The paywall dialog callback receives one of these values to report what the user chose.
        DISMISS,
        ORDER,
        ORDER_IAP,
        LOGIN
    }

    /**
     * Both dialog callbacks default to noOp helpers, so callers may omit them.
     */
    fun showLoginRequiredForLibraryDialog(callback: () -> Unit = noOp)

    fun showIssuesPaywallDialog(
        paywallType: String,
        productTag: String?,
        callback: (action: Action) -> Unit = noOp1,
    )

}
