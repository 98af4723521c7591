/*
 * Gson model listing domain name strings read from the domain_names key.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RichieConfig(
    @SerializedName("domain_names")
    val domainNames: List<String> = listOf()
)
