/*
 * Opens the media gallery for an article inside one edition; the intent carries the edition,
 * article and optional media ids, which feed the edition-aware adapter factory.
 */
package fi.hs.android.mediagallery

import android.content.Context
import android.content.Intent
import com.fenravo.android.intentString
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.toEditionId
import fi.hs.android.mediagallery.koin.editionMediaAdapterHolder

class EditionArticleMediaGallery : MediaGalleryActivity() {
    companion object {
        /**
         * Stores the edition id in the intent extras as a string and turns it back into an
         * EditionId on read.
         */
        var Intent.editionId by toEditionId(intentString())

        fun createIntent(context: Context, editionId: EditionId, articleId: String, mediaId: String?): Intent {
            val intent = Intent(context, EditionArticleMediaGallery::class.java)
            intent.editionId = editionId
            intent.articleId = articleId
            intent.mediaId = mediaId
            return intent
        }
    }

    override val mediaAdapterFactory: MediaAdapterFactory by editionMediaAdapterHolder({ intent.articleId }, { intent.editionId })

    override fun photographerText(text: String): String {
        // For example, text X becomes the generic image label, a colon, a space and then X.
        return this.getString(R.string.generic_image_label) + ": " + text
    }
}
