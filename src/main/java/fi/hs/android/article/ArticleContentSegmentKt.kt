/*
 * Builds the segment as a Koin view model and works out article ad geometry. On phones the margin
 * is a fixed dimension and the width fills the rest of the screen; on tablets the width is fixed
 * and the margin centres the ad.
 */
@file:JvmName("ArticleContentSegmentKt")

package fi.hs.android.article

import android.content.Context

import androidx.fragment.app.Fragment

import com.fenravo.android.extensions.metrics
import com.fenravo.android.extensions.windowManager

import fi.hs.android.common.deviceType

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * @param isInMagazine true if loaded in magazine
 * @param pageId provides the ID of the page given to this Segment.
 */
fun Fragment.articleContentSegment(isInMagazine: Boolean, pageId: () -> String) =
    viewModel<ArticleContentSegment> {
        // pageId is called inside the parameter block, so it is read when the view model is
        // created, not when this function runs.
        parametersOf(isInMagazine, pageId())
    }

/**
 * Tablet example: a 1200 px wide screen and an 800 px ad width give a margin of (1200 - 800) / 2 =
 * 200.
 */
fun Context.getArticleAdMargin() = deviceType.let(
    ifPhone = { resources.getDimension(R.dimen.article_ad_margin).toInt() },
    ifTablet = {
        (windowManager.defaultDisplay.metrics.widthPixels - resources.getDimension(R.dimen.article_ad_width)
            .toInt()) / 2
    }
)

/**
 * Phone example: a 1080 px wide screen with a 16 px margin gives 1080 - 32 = 1048.
 */
fun Context.getArticleAdWidth() = deviceType.let(
    ifPhone = { windowManager.defaultDisplay.metrics.widthPixels - getArticleAdMargin() * 2 },
    ifTablet = { resources.getDimension(R.dimen.article_ad_width).toInt() }
)
