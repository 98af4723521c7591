/*
 * Wraps an OVP access token and its refresh token, and answers entitlement and role questions by
 * decoding the access token's JWT claims on every call, with nothing cached. Each claim reader
 * catches any decoding exception and falls back to false, an empty list or an empty string, so a
 * blank or malformed token behaves like a user without rights.
 */
package fi.pridarel.core.ovpauth

import androidx.annotation.Keep
import com.auth0.android.jwt.JWT
import com.google.gson.annotations.SerializedName

@Keep
open class OVPAuthToken(
    @SerializedName("accessToken")
    val token: String,
    @SerializedName("refreshToken")
    val refreshToken: String
) {
    companion object {
        const val SUBSCRIBED_USER = "Subscribed_User"
        const val SUBSCRIBED_LIMITED_USER = "Subscribed_Limited_User"
        const val SUBSCRIBED_AVOD_USER = "Subscribed_Avod_User"

        const val SUPLA_LOISTO = "suplaloisto"

        /**
         * A getter, so each access builds a new instance with a blank token and a blank refresh
         * token.
         */
        val emptyToken: OVPAuthToken
            get() = OVPAuthToken("", "")
    }

    /**
     * A token that cannot be parsed counts as invalid, and so does the empty token from
     * emptyToken. Expiry is checked with 60 seconds of leeway.
     */
    open fun isValid(): Boolean {
        return try {
            !JWT(token).isExpired(60)
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Reads the "ent" claim as a string array and drops null entries; hasSuplaLoisto checks this
     * list for SUPLA_LOISTO.
     */
    fun getEntitlements(): List<String> =
        try {
            JWT(token).getClaim("ent").asArray(String::class.java).filterNotNull()
        } catch (e: Exception) {
            emptyList()
        }

    fun isTrialingSuplaPlus(): Boolean {
        return try {
            val trialingProducts = JWT(token)
                .getClaim("trial")
                .asArray(String::class.java)
            trialingProducts.contains("suplaplus")
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Accepts the full and limited subscriber roles but not the ad-supported one, unlike
     * hasSubscriptionRights below.
     */
    fun hasSuplaPlusRights(): Boolean {
        return try {
            JWT(token).getClaim("role").asString() in
                    listOf(
                        SUBSCRIBED_USER,
                        SUBSCRIBED_LIMITED_USER
                    )
        } catch (e: Exception) {
            false
        }
    }

    fun hasSuplaLoisto(): Boolean = SUPLA_LOISTO in getEntitlements()

    fun hasSubscriptionRights(): Boolean {
        return try {
            JWT(token).getClaim("role").asString() in
                    listOf(
                        SUBSCRIBED_USER,
                        SUBSCRIBED_AVOD_USER,
                        SUBSCRIBED_LIMITED_USER
                    )
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Only the full subscriber role returns true; the limited and ad-supported roles return false.
     */
    open fun showUserNoAds(): Boolean {
        return try {
            JWT(token).getClaim("role").asString() == SUBSCRIBED_USER
        } catch (exception: Exception) {
            false
        }
    }

    fun userWithWatchLimit(): Boolean {
        return try {
            JWT(token).getClaim("role").asString() == SUBSCRIBED_LIMITED_USER
        } catch (e: Exception) {
            false
        }
    }

    /**
     * An empty or blank token gives "Non_Logged_In_User", while an undecodable token or a missing
     * role claim gives an empty string.
     */
    fun getUserRole() : String {
        if (isEmpty())
            return "Non_Logged_In_User"

        return try {
            JWT(token).getClaim("role").asString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getFenravoAdID(): String {
        return try {
            JWT(token).getClaim("adId").asString() ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    fun getShogunId(): String {
        return try {
            JWT(token).getClaim("sub").asString() ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    fun getEmail(): String {
        return try {
            JWT(token).getClaim("email").asString() ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * Tokens made only of whitespace count as empty too.
     */
    fun isEmpty(): Boolean = token.isEmpty() || token.isBlank()

    fun isNotEmpty(): Boolean = !isEmpty()

    fun asBearerToken(): String {
        return "Bearer $token"
    }

    fun getFullName(): String {
        return try {
            // trim removes the joining space when one part is missing, so firstName "Ann" with no
            // lastName gives "Ann".
            val firstName = JWT(token).getClaim("firstName").asString() ?: ""
            val lastName = JWT(token).getClaim("lastName").asString() ?: ""
            "$firstName $lastName".trim()
        } catch (exception: Exception) {
            ""
        }
    }

    /**
     * Equality and hashing depend only on the access token string; the refresh token is ignored.
     */
    override fun equals(other: Any?) = other is OVPAuthToken && hashCode() == other.hashCode()

    override fun hashCode() = token.hashCode()
}
