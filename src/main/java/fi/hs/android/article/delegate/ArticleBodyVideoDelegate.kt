/*
 * Binds an embedded video. The video and article id go to the binding, and a tap on the play icon
 * asks the component provider for a video activity intent and starts it from the activity that
 * hosts the view.
 */
package fi.hs.android.article.delegate

import com.fenravo.android.extensions.activity
import fi.hs.android.article.ArticleDelegate
import fi.hs.android.article.Wrapper
import fi.hs.android.article.databinding.ArticleBodyVideoBinding
import fi.hs.android.common.api.model.Video
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.recyclerviewsegment.HashCode
import fi.hs.android.recyclerviewsegment.hashCodeOf

class ArticleBodyVideoDelegate(
    private val componentProvider: ComponentProvider,
    wrapper: Wrapper) : ArticleDelegate<ArticleBodyVideoDelegate.Data, ArticleBodyVideoBinding>(
    ArticleBodyVideoBinding::inflate, wrapper
) {
    /**
     * The hash is derived from video.id only; articleId plays no part in it.
     */
    class Data(val articleId: String,
               val video: Video
    ): HashCode by hashCodeOf(video.id)

    override fun onBindData(binding: ArticleBodyVideoBinding, data: Data) {
        val video = data.video
        binding.video = video
        binding.articleId = data.articleId
        binding.playIcon.setOnClickListener {
            // The tap does nothing when the root view has no activity or when the provider returns
            // no intent.
            binding.root.activity?.let {
                componentProvider.createVideoActivityIntent(it, video)?.let { intent ->
                    it.startActivity(intent)
                }
            }
        }
    }
}
