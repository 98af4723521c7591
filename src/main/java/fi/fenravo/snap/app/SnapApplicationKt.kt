package fi.fenravo.snap.app

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.fenravo.android.extensions.activity
import com.fenravo.snap.checkedimageview.TagPictureLoader
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Media
import fi.hs.android.common.api.model.Picture
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.common.utils.ImageUtils
import fi.hs.android.news.NewsBindingUtils
import fi.hs.android.news.onArticleClickAction
import info.ljungqvist.yaol.Observable
import mu.KLogger
import mu.KotlinLogging

internal val logger: KLogger = KotlinLogging.logger {}

/**
 * The app-wide data binding component, for the layouts that no screen gives a component of its own: pictures come from
 * the network, a gallery picture opens the article's gallery and a teaser opens its article.
 */
internal fun setDataBindingComponent(
    analytics: Analytics,
    componentProvider: ComponentProvider,
    imageUtils: ImageUtils,
    remoteConfigComponent: Observable<RemoteConfig>,
    urlUtils: UrlUtils
) {
    val pictureLoader = object : PictureLoader {
        override val remoteConfigComponent: Observable<RemoteConfig> = remoteConfigComponent

        override fun loadPicture(view: ImageView, picture: Picture) =
            imageUtils.setPicture(view, picture, null, ImageUtils.LoadMode.BY_WIDTH, null)

        override fun loadPictureByHeight(view: ImageView, picture: Picture) =
            imageUtils.setPicture(view, picture, null, ImageUtils.LoadMode.BY_HEIGHT, null)

        override fun loadPictureFill(view: ImageView, picture: Picture) =
            imageUtils.setPicture(view, picture, null, ImageUtils.LoadMode.FILL, null)

        override fun loadGalleryPicture(view: View, media: Media, articleId: String) {
            view.activity?.let { activity ->
                view.setOnClickListener {
                    activity.startActivity(componentProvider.createMediaGalleryActivityIntentForNormalArticle(activity, articleId, media.id))
                }
            }
        }
    }
    val newsBindingUtils = NewsBindingUtils(urlUtils) { view, data -> onArticleClickAction(view.context, analytics, data) }
    DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
        override fun getPictureLoader() = pictureLoader

        override fun getNewsBindingUtils() = newsBindingUtils

        override fun getTagPictureLoader() = TagPictureLoader()
    })
}
