/*
 * Shows one gallery item: a picture, or a video thumbnail with a play icon that opens a video
 * activity. The media, article id and optional edition id are held through argument delegates and
 * set by create on a new instance. Taps on the image are passed to the nearest Parent found from
 * the context.
 */
package fi.hs.android.mediagallery

import android.os.Bundle
import android.view.View

import com.fenravo.android.BindingFragment
import com.fenravo.android.extensions.argumentSerializable
import com.fenravo.android.extensions.argumentString
import com.fenravo.android.extensions.argumentStringOpt
import com.fenravo.android.extensions.findParentOfType

import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.toArticleId
import fi.hs.android.common.api.toEditionIdOpt
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.model.Media
import fi.hs.android.common.api.model.Video
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.mediagallery.databinding.MediaGalleryItemFragmentBinding

import org.koin.android.ext.android.inject

class MediaGalleryFragment : BindingFragment<MediaGalleryItemFragmentBinding>(MediaGalleryItemFragmentBinding::inflate) {

    /**
     * Implemented by a host found through the context; it receives taps on the gallery image.
     */
    interface Parent {
        fun onClickMediaFragment()
    }

    var media by argumentSerializable<Media>()
    var articleId by toArticleId(argumentString())
    var editionId by toEditionIdOpt(argumentStringOpt())

    val componentProvider: ComponentProvider by inject()
    val bindingComponentsProvider: DataBindingComponentsProvider by inject()
    /**
     * Looked up on each access, so it is null when the fragment has no context or no Parent is
     * found, and the tap is then ignored.
     */
    val parent: Parent?
        get() = context?.findParentOfType<Parent>()

    /**
     * Edition scope wins: when editionId is set, the article id is not used; when it is null, the
     * article's components are returned.
     */
    override fun dataBindingComponent(): Any? {
        return (editionId?.let { bindingComponentsProvider.createForEdition(editionId = it) } ?:
                bindingComponentsProvider.createForArticle(articleId))
    }

    override fun onBindingCreated(binding: MediaGalleryItemFragmentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.mediaGalleryImage.setOnClickListener { parent?.onClickMediaFragment() }
        // Copying into a local val lets the smart cast hold; media of other types leaves the
        // picture unset.
        when (val media = this.media) {
            is BoaPicture -> binding.picture = media
            is Video -> {
                binding.videoPlayIcon.visibility = View.VISIBLE
                binding.videoPlayIcon.setOnClickListener {
                    // The click can arrive after the fragment is detached; with no activity
                    // nothing happens.
                    val activity = activity ?: return@setOnClickListener
                    // The provider may return no intent, and the tap is then dropped.
                    val intent = componentProvider.createVideoActivityIntent(activity, media) ?: return@setOnClickListener
                    activity.startActivity(intent)
                }
                binding.picture = media.thumbnail
            }
        }
    }

    companion object {
        /**
         * All three properties are set on the new instance before it is returned, so they are in
         * place when the binding is created.
         */
        fun create(media: Media, articleId: ArticleId, editionId: EditionId?): MediaGalleryFragment {
            return MediaGalleryFragment().apply {
                this.media = media
                this.articleId = articleId
                this.editionId = editionId
            }
        }
    }
}
