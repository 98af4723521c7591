package fi.hs.android.database.boa

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import fi.hs.android.common.api.model.Comments

/**
 * Holds the comment-section state decoded with Moshi as Comments. All four properties are required
 * and have no defaults.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CommentsModel(
  override val isVisible: Boolean,

  override val hasEnded: Boolean,

  override val totalComments: Int,

  override val widgetUrl: String,
) : Comments
