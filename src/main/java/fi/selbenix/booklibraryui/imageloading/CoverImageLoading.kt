/*
 * Loads cover and other images into ImageViews through the shared Picasso Single from
 * PicassoHolder, and computes scaled cover sizes. Each load runs inside picasso.success, so it
 * waits on that Single rather than on a ready object.
 */
package fi.selbenix.booklibraryui.imageloading

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
import fi.selbenix.booklibraryui.R
import fi.selbenix.common.IntSize
import fi.selbenix.common.rx.success
import fi.selbenix.common.ui.ScaledImageUrlProvider
import fi.selbenix.rxjava.Single
import jp.wasabeef.picasso.transformations.BlurTransformation
import java.net.URL

object CoverImageLoading {
    private val picasso: Single<Picasso> = PicassoHolder.picasso

    fun loadCover(
        imageUrl: URL?,
        view: ImageView,
        width: Int,
        height: Int,
        targetWidth: Int? = null,
        targetHeight: Int? = null,
        @DrawableRes fallbackDrawable: Int = R.drawable.booklibraryui_missing_cover,
    ) {
        if (imageUrl != null) {
            // The request URL is derived from the original one plus the layout width and height at
            // scale 1. targetWidth and targetHeight only resize the decoded image, and only when
            // both are given.
            val image: String = ScaledImageUrlProvider.scaledImageUrl(imageUrl.toString(), width, height, scale = 1)
            picasso.success {
                it.load(image).apply {
                    if (targetWidth != null && targetHeight != null) {
                        resize(targetWidth, targetHeight)
                    }
                }.into(view)
            }
        } else {
            picasso.success {
                it.load(fallbackDrawable).into(view)
            }
        }
    }

    fun loadImage(imageUrl: String?, width: Int, view: ImageView) {
        if (imageUrl == null) return
        picasso.success {
            // A height of 0 makes Picasso scale to the width while keeping the aspect ratio.
            it.load(imageUrl)
                .resize(width, 0)
                .into(view)
        }
    }

    fun loadBlurredCover(context: Context?, imageUrl: URL?, view: ImageView, width: Int, height: Int) {
        // Without a context or a URL nothing is loaded, and the view is left unchanged.
        if (context != null && imageUrl != null) {
            val image: String = ScaledImageUrlProvider.scaledImageUrl(imageUrl.toString(), width, height, scale = 1)
            picasso.success {
                it.load(image)
                    .transform(BlurTransformation(context))
                    .into(view)
            }
        }
    }

    fun coverDimensions(targetWidth: Int, sourceWidth: Int, sourceHeight: Int): IntSize {
        // Scales the height by the same ratio as the width and truncates the result: a target of
        // 300 from 600x900 gives scale 0.5 and 300x450.
        val scale = targetWidth.toFloat() / sourceWidth
        return IntSize(targetWidth, (sourceHeight * scale).toInt())
    }
}
