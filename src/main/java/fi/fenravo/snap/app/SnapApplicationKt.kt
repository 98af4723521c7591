package fi.fenravo.snap.app

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import com.fenravo.snap.checkedimageview.TagPictureLoader
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.utils.ImageUtils
import fi.hs.android.news.NewsBindingUtils
import info.ljungqvist.yaol.Observable
import mu.KLogger
import mu.KotlinLogging

internal val logger: KLogger = KotlinLogging.logger {}

/**
 * The app-wide data binding component, for the layouts that no screen gives a component of its own: pictures come from
 * the network ([SnapPictureLoader]), a gallery picture opens the article's gallery and a teaser opens its article.
 */
internal fun setDataBindingComponent(
    analytics: Analytics,
    componentProvider: ComponentProvider,
    imageUtils: ImageUtils,
    remoteConfigComponent: Observable<RemoteConfig>,
    urlUtils: UrlUtils
) {
    val pictureLoader = SnapPictureLoader(remoteConfigComponent, imageUtils, componentProvider)
    val newsBindingUtils = NewsBindingUtils(urlUtils, NewsBindingUtilsArticleClick(analytics))
    DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
        override fun getPictureLoader() = pictureLoader

        override fun getNewsBindingUtils() = newsBindingUtils

        override fun getTagPictureLoader() = TagPictureLoader()
    })
}

