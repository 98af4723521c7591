/*
 * Implementation of PeAnalyticsMetadata that Moshi can serialize: type and personalized are
 * required, while position, positionType and positionInGroup may be null.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.PeAnalyticsMetadata

@JsonClass(generateAdapter = true)
data class PeAnalyticsMetadataModel(
    override val type: String,
    override val position: Int?,
    override val positionType: String?,
    override val positionInGroup: Int?,
    override val personalized: Boolean,
) : PeAnalyticsMetadata
