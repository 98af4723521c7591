/*
 * A serializable product id; data equality compares productId alone.
 */
package fi.pridarel.core.cos.other

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Product(val productId: String) : Serializable
