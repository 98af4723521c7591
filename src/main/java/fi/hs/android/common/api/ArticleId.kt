/*
 * Wraps an article id string as an Id subtype, compared by value.
 */
package fi.hs.android.common.api

data class ArticleId(override val value: String) : Id()
