package fi.hs.android.article.articleViewTracker

/**
 * Ignores the old set; equal timestamps collapse into one string.
 */
object ArticleViewsEncoder : (Set<String>, List<Long>) -> Set<String> {

    override fun invoke(old: Set<String>, new: List<Long>): Set<String> {
        return new.map { it.toString() }.toSet()
    }

}
