/*
 * Carries one required active flag, handled by SubscribedFeatureModelJsonAdapter.
 */
package fi.hs.android.safe.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribedFeatureModel(
  val active: Boolean
)
