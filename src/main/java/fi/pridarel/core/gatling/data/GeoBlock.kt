package fi.pridarel.core.gatling.data

import androidx.annotation.Keep
import com.google.gson.JsonParser
import java.io.Serializable

/**
 * The answer of a media's geo block check: whether the content is blocked where the user is.
 */
@Keep
data class GeoBlock(val blocked: Boolean) : Serializable {
    companion object {
        @JvmField
        val NOT_BLOCKED = GeoBlock(false)

        /**
         * Reads {"blocked": true|false}; a missing flag means not blocked. Text that is not a JSON
         * object throws.
         */
        @JvmStatic
        fun parse(json: String): GeoBlock {
            val blocked = JsonParser.parseString(json).asJsonObject.get("blocked")
            return if (blocked != null && !blocked.isJsonNull && blocked.asBoolean) GeoBlock(true) else NOT_BLOCKED
        }
    }
}
