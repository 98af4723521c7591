/*
 * Holds an embedded frame as an IFrame with a required src and optional size. It adds
 * noConsentSrc, iframeTypeName and requiresConsent, all nullable.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.IFrame

@JsonClass(generateAdapter = true)
data class IFrameModel(
    override val src: String,
    val noConsentSrc: String?,
    override val width: Int?,
    override val height: Int?,
    val iframeTypeName: String?,
    val requiresConsent: Boolean?,
) : IFrame
