/*
 * Checkout action model whose text fields and ActionType are all nullable.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

@Keep
data class CheckoutDataAction (
    val title: String?,
    val description: String?,
    val label: String?,
    val note: String?,
    val action: ActionType?
)
