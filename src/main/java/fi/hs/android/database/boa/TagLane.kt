/*
 * Represents a tag's lane feed: the tag, optional analytics and ad metadata, a theme and a next
 * value, plus wrapped lane items that are unwrapped once into the Feed's items list. Equality,
 * hashing and toString are written by hand and cover only the constructor properties, not the
 * derived items.
 */
package fi.hs.android.database.boa

import com.squareup.moshi.JsonClass
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.LaneItem

@JsonClass(generateAdapter = true)
class TagLane(
  val tag: TagModel,
  override val analyticsMetadata: AnalyticsMetadataModel?,
  override val adMetadata: AdMetadataModel?,
  internal val laneItems: List<LaneItemWrapper>,
  override val sectionTheme: String?,
  override val next: Int?
) : Feed {
  /**
   * This is computed once at construction from laneItems. Because equals already compares
   * laneItems, items needs no separate check there.
   */
  override val items: List<LaneItem> = laneItems.unwrapToLaneItems()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TagLane) return false

    if (tag != other.tag) return false
    if (analyticsMetadata != other.analyticsMetadata) return false
    if (adMetadata != other.adMetadata) return false
    if (laneItems != other.laneItems) return false
    if (sectionTheme != other.sectionTheme) return false
    if (next != other.next) return false

    return true
  }

  override fun hashCode(): Int {
    var result = tag.hashCode()
    result = 31 * result + (analyticsMetadata?.hashCode() ?: 0)
    result = 31 * result + (adMetadata?.hashCode() ?: 0)
    result = 31 * result + laneItems.hashCode()
    result = 31 * result + (sectionTheme?.hashCode() ?: 0)
    result = 31 * result + (next?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TagLane(tag=$tag, analyticsMetadata=$analyticsMetadata, adMetadata=$adMetadata, laneItems=$laneItems, sectionTheme=$sectionTheme, next=$next)"
  }
}
