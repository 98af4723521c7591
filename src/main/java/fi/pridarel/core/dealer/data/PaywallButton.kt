/*
 * Describes a paywall button's icon, style flags and link, Java-serializable with its link.
 */
package fi.pridarel.core.dealer.data

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class PaywallButton(
    val icon: String,
    val icon_suffix: Boolean,
    val primary: Boolean,
    val dense: Boolean,
    val link: PaywallButtonLink
) : Serializable
