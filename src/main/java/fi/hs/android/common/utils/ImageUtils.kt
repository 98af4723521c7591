/*
 * Loads a picture into an ImageView with Glide, choosing a sized URL only once the view has a
 * measured size. setPicture calls setPictureInternal once. If that returns false because a needed
 * dimension is still zero, setPicture installs a layout change listener that retries on each
 * layout until it succeeds. setPictureOnLayoutChangeListener keeps that listener in a view tag.
 * setPictureInternal picks a PictureUrlProvider method from the load mode and measured size, and
 * prefers a stored file from PictureBaseDir over the URL.
 */
package fi.hs.android.common.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.MainThread
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fenravo.android.extensions.isActivityDestroyedOrFinishing
import com.fenravo.android.extensions.isTrue
import com.fenravo.android.extensions.percent
import com.fenravo.android.isNull
import fi.hs.android.common.R
import fi.hs.android.common.api.issue.PictureUrlProvider
import fi.hs.android.common.api.model.Picture
import fi.hs.android.common.api.network.PictureBaseDir
import fi.hs.android.common.svg.GlideApp
import fi.hs.android.common.ui.RatioImageView
import info.ljungqvist.yaol.Observable
import mu.KotlinLogging
import kotlin.math.abs

private val logger = KotlinLogging.logger {}

/**
 * Replaces the layout change listener stored in the view's tag, detaching the previous one.
 */
fun ImageView.setPictureOnLayoutChangeListener(value: View.OnLayoutChangeListener?) {
    // Through this function the tag holds at most one listener per view, so the old one is
    // detached before the new one, or null, takes its place.
    val key = R.id.setPictureOnLayoutChangeListener
    (getTag(key) as? View.OnLayoutChangeListener)?.let {
        removeOnLayoutChangeListener(it)
    }
    setTag(key, value)
    value?.let {
        addOnLayoutChangeListener(it)
    }
}

@MainThread
class ImageUtils(private val pictureUrlProvider: PictureUrlProvider) {
    /**
     * BY_WIDTH sizes by measured width, or asks for a square URL when the view is near square and
     * has no ratio. BY_HEIGHT sizes by measured height, and FILL needs both dimensions.
     */
    enum class LoadMode {
        BY_WIDTH,
        BY_HEIGHT,
        FILL
    }

    /**
     * @return true if image was correctly set, false if image size
     * needs to be remeasured first before we can select appropriate image.
     */
    fun setPictureInternal(
        imageView: ImageView,
        picture: Picture,
        pictureBaseDir: PictureBaseDir?,
        loadMode: LoadMode,
        callback: ((width: Int, height: Int) -> Unit)?
    ): Boolean {
        // Nothing to load for a dead activity; report success so no layout listener is kept.
        if (imageView.isActivityDestroyedOrFinishing()) {
            return true
        }

        // A zero measurement means the view is not laid out yet. It becomes null, so the URL
        // choice below yields null and the method returns false.
        val measuredWidth = imageView.measuredWidth.takeIf { it != 0 }
        val measuredHeight = imageView.measuredHeight.takeIf { it != 0 }
        val isSquareAndNotRatio = when {
            // Only BY_WIDTH views without a ratio can count as square. Both sides must be
            // measured, and width over height must lie within 5.percent of 1. For example, 300 by
            // 300 gives a difference of 0. A missing side makes the check false.
            loadMode == LoadMode.BY_WIDTH && (imageView as? RatioImageView)?.ratio.isNull -> {
                (if (measuredWidth != null && measuredHeight != null) {
                    abs((measuredWidth.toDouble() / measuredHeight) - 1.0) < 5.percent
                } else {
                    null
                }).isTrue
            }
            else -> false
        }

        val urlObservable: Observable<String?>? = when {
            isSquareAndNotRatio -> when (measuredWidth) {
                null -> null
                else -> pictureUrlProvider.squareByWidth(picture, measuredWidth)
            }
            loadMode == LoadMode.BY_HEIGHT -> when (measuredHeight) {
                null -> null
                else -> pictureUrlProvider.byHeight(picture, measuredHeight)
            }
            loadMode == LoadMode.FILL -> {
                if (measuredWidth == null || measuredHeight == null) null
                else pictureUrlProvider.fill(picture, measuredWidth, measuredHeight)
            }
            else -> when (measuredWidth) {
                null -> null
                else -> pictureUrlProvider.byWidth(picture, measuredWidth)
            }
        }
        // Returns false both when no observable was chosen and when the chosen observable
        // currently holds no URL.
        val url: String = urlObservable?.value ?: return false

        // A stored file for this picture id and square flag takes priority over the network URL.
        // It is loaded without placeholder or error drawables.
        pictureBaseDir?.pictureFile(picture.id, isSquareAndNotRatio)?.let { cache ->
            if (cache.exists()) {
                Glide.with(imageView.context)
                    .load(cache)
                    .listener(callback?.let { ImageSizeRequestListener(it) })
                    .into(imageView)
                logger.trace { "setPicture (cache) $cache" }
                return true
            }
        }

        GlideApp
            .with(imageView.context)
            .load(url)
            .listener(callback?.let { ImageSizeRequestListener(it) })
            .apply(RequestOptions()
                .placeholder(
                    if (picture.ratio != null && imageView is RatioImageView) {
                        R.drawable.image_placeholder_unsized
                    } else {
                        R.drawable.image_placeholder_16x9
                    }
                )
                .error(
                    if (picture.ratio != null && imageView is RatioImageView) {
                        R.drawable.image_error_unsized
                    } else {
                        R.drawable.image_error_16x9
                    }
                )
            ).into(imageView)

        logger.trace { "setPicture (url) $url" }

        return true
    }

    @MainThread
    fun setPicture(
        imageView: ImageView,
        pictureOpt: Picture?,
        pictureBaseDir: PictureBaseDir? = null,
        loadMode: LoadMode = LoadMode.BY_WIDTH,
        callback: ((width: Int, height: Int) -> Unit)? = null
    ) {
        // With a null picture the view just shows the 16:9 placeholder, and no listener is
        // touched.
        pictureOpt?.let { pic ->
            if (imageView.isActivityDestroyedOrFinishing()) {
                logger.debug { "setPicture ignored since Activity is dead" }
                return
            }

            (imageView as? RatioImageView)?.let {
                // The ratio is set before the first measurement attempt so a RatioImageView can
                // size itself from it. A null picture ratio clears any earlier one.
                it.ratio = pic.ratio
            }

            val callSetPicture = {
                setPictureInternal(imageView, pic, pictureBaseDir, loadMode, callback)
            }

            // Dropping a listener left by an earlier call stops it from later loading that earlier
            // picture into this view.
            imageView.setPictureOnLayoutChangeListener(null)

            // Attempt to select image directly
            val setSynchronous = callSetPicture()

            if (!setSynchronous) {
                // Retries on every layout pass until setPictureInternal succeeds, then unregisters
                // itself. If the view never gets the needed size, the listener stays attached.
                imageView.setPictureOnLayoutChangeListener(View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    val setAsync = callSetPicture()
                    // Remove listener if correct Picture was set
                    if (setAsync) {
                        imageView.setPictureOnLayoutChangeListener(null)
                    }
                })
            }
        } ?: imageView.setImageResource(R.drawable.image_placeholder_16x9)
    }

    /**
     * Passes the loaded drawable's intrinsic width and height to the caller's callback.
     */
    class ImageSizeRequestListener(private val callback: (width: Int, height: Int) -> Unit) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            resource.let {
                callback(it.intrinsicWidth, it.intrinsicHeight)
            }
            // Returning false lets Glide go on and set the drawable on the target.
            return false
        }

        /**
         * Returning false on failure leaves Glide to show the error drawable.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ) = false
    }
}
