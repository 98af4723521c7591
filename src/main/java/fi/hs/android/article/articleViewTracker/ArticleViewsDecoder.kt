/*
 * Parses each stored string to a Long and sorts ascending; a non-numeric string throws.
 */
package fi.hs.android.article.articleViewTracker

object ArticleViewsDecoder : (Set<String>) -> List<Long> {

    override fun invoke(values: Set<String>): List<Long> {
        return values.map { it.toLong() }.sorted()
    }

}
