/*
 * Declares read-only ad values for a page, including a flag that disables ads.
 */
package fi.hs.android.common.api.model

interface AdMetadata {
  val pageCategory: String
  val pageSubCategory: String?
  val pageFullCategory: String?
  val site: String
  val tags: List<String>
  val leiki: Leiki?
  val disableAds: Boolean
}
