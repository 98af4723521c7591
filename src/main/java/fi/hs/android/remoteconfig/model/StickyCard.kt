/*
 * Sticky card data that Moshi reads through StickyCardJsonAdapter. The type and text fields are
 * required, and showForApi may be null.
 */
package fi.hs.android.remoteconfig.model

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.config.RemoteConfig

@JsonClass(generateAdapter = true)
data class StickyCard(
        override val type: String,
        override val text: String,
        override val showForApi: List<Int>?
) : RemoteConfig.StickyCard
