/*
 * Pairs the detail text for a successful restore with a skip action that runs on demand.
 */
package fi.hs.android.inapppurchase.ui

data class RestoreSuccessUi(
        val moreDetails: CharSequence,
        private val skipAction: () -> Unit
) {

    fun skip() = skipAction()

}
