/*
 * Supplies HeadMediaData for an article and binds its head media, using the main video when there
 * is one and the main picture otherwise. With a video, the play icon is shown. Clicking it asks
 * componentProvider for a video intent, and the intent is started only if both the view's activity
 * and the intent are non-null. Without a video, the icon is hidden.
 */
package fi.hs.android.article.delegate

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fenravo.android.extensions.getActivity
import com.fenravo.android.extensions.gone
import com.fenravo.android.extensions.visible
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Video
import fi.hs.android.common.api.providers.ComponentProvider

/**
 * Head media delegate which handles video as a main media type and it enables clicking play
 * button to start the video activity via [ComponentProvider].
 */
abstract class AbstractArticleHeadMediaDelegate<B : ViewDataBinding>(

    private val componentProvider: ComponentProvider,
    bindingFactory: (LayoutInflater, ViewGroup?, Boolean, DataBindingComponent?) -> B,
    wrapper: Wrapper

) : AbstractArticleHeadMediaDelegateBase<B>(bindingFactory, wrapper) {

    override fun data(article: Article): AbstractArticleHeadMediaDelegateBase.Data = HeadMediaData(article)

    override fun onBindData(binding: B, data: AbstractArticleHeadMediaDelegateBase.Data) {

        // The base binding sets the article variable before the media is chosen.
        super.onBindData(binding, data)

        data.article.mainVideo.let {
            binding.mediaVariable = it ?: data.article.mainPicture
            if (it != null) {
                binding.loadVideo(it, binding.root.getActivity())
            } else {
                // Both branches set the icon's visibility, so a reused binding does not keep the
                // icon state of an earlier article.
                binding.playIconView.gone()
            }
        }
    }

    fun B.loadVideo(video: Video, activityOpt: Activity?) {
        playIconView.visible()
        playIconView.setOnClickListener {
            // The activity is looked up at bind time, so if the root had no activity then, clicks
            // do nothing.
            activityOpt?.let {
                componentProvider.createVideoActivityIntent(it, video)?.let(it::startActivity)
            }
        }
    }
}
