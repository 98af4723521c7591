/*
 * Data class holding a negative flag and a private id, both used in equality.
 */
package fi.hs.android.news

data class TeaserGroupTailDelegateData(val negative: Boolean, private val id: Int)
