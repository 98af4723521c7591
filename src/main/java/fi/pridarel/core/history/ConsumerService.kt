package fi.pridarel.core.history

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The service a history item was recorded in.
 */
@Keep
enum class ConsumerService {
    @SerializedName("supla")
    SUPLA,
    @SerializedName("ruutu")
    RUUTU
}
