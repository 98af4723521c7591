package fi.hs.android.safe.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.auth.UserProfile

/** One entitlement of the user's profile: the product's key and its value. */
@JsonClass(generateAdapter = true)
data class EntitlementModel(
    override val key: String,
    val value: String
) : UserProfile.Entitlement
