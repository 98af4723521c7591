/*
 * Feeds a pager with one fragment per media item of an observed article. The item list is
 * recomputed whenever the article changes, and a subscription calls notifyDataSetChanged on the
 * main thread; close() releases that subscription.
 */
package fi.hs.android.mediagallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fenravo.android.FenravoUtils
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.model.Media
import fi.hs.android.common.api.model.Video
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.onChangeOnMain
import java.io.Closeable

class MediaAdapter(
        fm: FragmentManager,
        articleObservable: Observable<Article?>,
        val articleId: ArticleId,
        val editionId: EditionId?) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), Closeable {

    companion object {
        /**
         * Builds an adapter with no edition; createForEdition passes its edition through to each
         * fragment.
         */
        fun createNormal(fm: FragmentManager, articleObservable: Observable<Article?>, articleId: String) = MediaAdapter(fm, articleObservable, ArticleId(articleId), null)
        fun createForEdition(fm: FragmentManager, articleObservable: Observable<Article?>, articleId: String, editionId: EditionId) = MediaAdapter(fm, articleObservable, ArticleId(articleId), editionId)
    }

    // Main video (or main picture) first, followed by the pictures and videos of the body
    private val itemObservable: Observable<List<Media>> = articleObservable.map { article ->
        article?.let {
            val mainVideo: Media? = it.mainVideo
            // A main video takes precedence, so at most one main item is shown even when both
            // exist.
            val mainMedia: Media? = mainVideo ?: it.mainPicture

            val bodyImages = it.body.mapNotNull { bodyPart ->
                when (bodyPart) {
                    is ArticleBodyPart.Img -> bodyPart.picture
                    is ArticleBodyPart.Video -> bodyPart.video
                    else -> null
                }
            }
            // For example, main picture P and body [text, image A, video V] give [P, A, V]; a null
            // article gives an empty list and a count of zero.
            listOfNotNull(mainMedia) + bodyImages
        } ?: emptyList()
    }

    val items by itemObservable
    /**
     * Kept so close() can end it; until then every article change refreshes the pager.
     */
    private val subscription: Subscription = itemObservable.onChangeOnMain {
        notifyDataSetChanged()
    }

    /**
     * Position must be below items.size, otherwise the list lookup throws.
     */
    fun getCaption(position: Int): String? = items[position].let { item ->
        when (item) {
            is BoaPicture -> item.caption
            is Video -> item.title
            else -> null
        }
    }

    fun getPhotographer(position: Int): String? = items[position].let { item ->
        when (item) {
            is BoaPicture -> item.photographer
            else -> null
        }
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = MediaGalleryFragment.create(items[position], articleId, editionId)

    /**
     * Returns -1 when no item has the id.
     */
    fun getIndexOf(id: String): Int = items.indexOfFirst { it.id == id }

    override fun close() = FenravoUtils.close(subscription)

}
