/*
 * Declares the shared article fields and derives the paywall indicators from paidType.
 */
package fi.hs.android.common.api.model

import com.fenravo.android.extensions.isTrue
import fi.hs.android.common.api.ArticleId

/**
 * Common properties of retrieved articles.
 */
interface ArticleBase : SectionThemeHolder {
  val id: String
  val date: Long
  val mainHeader: String
  val showPaywall: Boolean
  val paidType: String?
  val storyLogo: String?

  val articleId: ArticleId get() = ArticleId(id)
  /**
   * A paidType of "paid-no-indicator" contains "paid" but is excluded, so it gives false.
   */
  val showDiamond: Boolean get() = paidType?.contains("paid").isTrue && paidType != "paid-no-indicator"
  /**
   * Null paidType gives true.
   */
  val softPaywall: Boolean get() = paidType?.contains("metered") ?: true
}
