/*
 * Data class with two flags, negative and highlight, compared by value.
 */
package fi.hs.android.news

data class TeaserGroupDividerDelegateData(val negative: Boolean, val highlight: Boolean)
