package fi.pridarel.core.opal.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * This data class represents book details
 */
@Keep
data class OpalBookAttributes(
    val author: String?,
    val date_published: String?,
    val description: String?,
    val display_name: String?,
    val duration: Int?,
    val categories: List<String>?,
    val categories_v2: List<OpalBookAttributesCategoryV2>?,
    val thema_categories: List<String>?,
    val image_cover: String?,
    val narrator: String?,
    val publisher: String?,
    val has_audio: Boolean?,
    val url_alias: String?,
    val online_rights: List<OpalOnlineRights>
) : Serializable
