/*
 * Holds three nullable fields and implements Serializable, so a non-null type must also be
 * serializable.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ScaData(
    val type: DealerErrorType?,
    val publishableKey: String?,
    val paymentIntentSecret: String?
) : Serializable
