/*
 * Turns a JSON response or an HTTP failure into a DrmToken: a Success carrying license,
 * certificate, locator and session values, or an Error with a message. parseResponse reads the emp
 * object and takes the first entry in formats whose format is DASH. It fills Success from that
 * entry's drm and mediaLocator, plus session fields read directly from emp. A missing field yields
 * an Error naming it instead of throwing. parseError builds an Error from an HTTP error body
 * through Gson.
 */
package fi.pridarel.core.gatling.data

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonElement

import fi.pridarel.core.mcc.ErrorContent

import java.io.Serializable

import retrofit2.HttpException

@Keep
sealed class DrmToken : Serializable {
    @Keep
    data class Success(
        val mediaId: String,
        val playreadyLicenseServerUrl: String,
        val widewineLicenseServerUrl: String,
        val widewineCertificateUrl: String,
        val playSessionId: String,
        val playToken: String,
        val mediaLocatorUrl: String,
        val productId: String
    ): DrmToken() {
        /**
         * Only mediaId is checked; the other fields are non-null by type but may still be blank.
         */
        fun isValid() = mediaId.isNotBlank()
    }

    @Keep
    data class Error(
        val message: String? = null,
        val errors: List<ErrorContent>? = listOf(),
        val path: String? = null
    ): DrmToken() {
        companion object {
            /**
             * Shared Error whose message is "empty"; errors keeps its default empty list and path
             * is null.
             */
            val BAD_DRM_TOKEN = Error("empty")
        }
    }

    companion object {
        // Picks the DASH format entry and collects its DRM license and certificate URLs.
        fun parseResponse(json: JsonElement, mediaId: String): DrmToken {
            val emp = json.asJsonObject["emp"]?.asJsonObject ?: return Error("Parse error: emp")
            val formats = emp.getAsJsonArray("formats")
            // Each return inside apply leaves parseResponse itself, because apply is inline.
            // Falling out of this block means formats was absent or had no DASH entry, which ends
            // at the dashConfig error below. Any later DASH entries are ignored.
            formats?.firstOrNull { it.getValueAsString("format") == "DASH" }?.apply {
                val drm = getValueAsJsonObject("drm") ?: return Error("Parse error: drm")
                val mediaLocatorUrl = getValueAsString("mediaLocator") ?: return Error("Parse error: mediaLocator")
                val playreadyLicenseServerUrl = drm.getValueAsJsonObject("com.microsoft.playready")?.getValueAsString("licenseServerUrl") ?: return Error("Parse error: com.microsoft.playready licenseServerUrl")
                val widewineLicenseServerUrl = drm.getValueAsJsonObject("com.widevine.alpha")?.getValueAsString("licenseServerUrl") ?: return Error("Parse error: com.widevine.alpha licenseServerUrl")
                val widewineCertificateUrl = drm.getValueAsJsonObject("com.widevine.alpha")?.getValueAsString("certificateUrl") ?: return Error("Parse error: com.widevine.alpha certificateUrl")
                // These three values come from emp, not from the DASH entry.
                val playSessionId = emp.getValueAsString("playSessionId") ?: return Error("Parse error: playSessionId")
                val playToken = emp.getValueAsString("playToken") ?: return Error("Parse error: playToken")
                val productId = emp.getValueAsString("productId") ?: return Error("Parse error: productId")
                return Success(mediaId, playreadyLicenseServerUrl, widewineLicenseServerUrl, widewineCertificateUrl, playSessionId, playToken, mediaLocatorUrl, productId)
            }
            return Error("Parse error: dashConfig")
        }

        fun parseError(exception: HttpException, gson: Gson): Error {
            try {
                // A null response or error body becomes an empty byte array, so Gson gets an empty
                // string instead of the call failing on null.
                return gson.fromJson(String(exception.response()?.errorBody()?.bytes() ?: byteArrayOf(), Charsets.UTF_8), Error::class.java)
            } catch (e: Exception) {
                // Any failure while reading or parsing the body falls back to an Error whose
                // message embeds the exception's string form.
                return Error("Could not parse HttpException: $exception")
            }
        }
    }
}
