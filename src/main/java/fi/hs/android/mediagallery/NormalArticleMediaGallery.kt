/*
 * Gallery activity for a normal article: its adapter factory comes from the Koin holder, keyed by
 * the article id read from the launching intent.
 */
package fi.hs.android.mediagallery

import android.content.Context
import android.content.Intent

import fi.hs.android.mediagallery.koin.normalMediaAdapterHolder

class NormalArticleMediaGallery : MediaGalleryActivity() {

    override val mediaAdapterFactory: MediaAdapterFactory by normalMediaAdapterHolder { intent.articleId }

    companion object {
        fun createIntent(context: Context, articleId : String, mediaId : String?) : Intent {
            return Intent(context, NormalArticleMediaGallery::class.java).apply {
                this.articleId = articleId
                // A null mediaId is allowed.
                this.mediaId = mediaId
            }
        }
    }

    override fun photographerText(text: String): String {
        // With label L and text "X", the result is "L: X".
        return getString(R.string.generic_image_label) + ": " + text
    }
}
