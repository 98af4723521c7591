/*
 * Glide-based image loading for ImageViews. The placeholder variant of updateImageUrlImpl builds
 * the request options and delegates to the options variant. That variant resolves a URL that may
 * contain {width} through RemoteConfig, and shows a default drawable when there is no URL.
 * updateStateImage loads a default image and an optional activated image into per-state targets
 * from StateListTargetHandler.
 */
package fi.hs.android.common.databinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.StateSet
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenravo.android.getColorCompat
import com.fenravo.android.takeIfNoneNull
import com.fenravo.android.extensions.isActivityDestroyedOrFinishing

import fi.hs.android.common.api.config.RemoteConfig

import java.util.UUID

fun updateImageUrlImpl(
    remoteConfig: RemoteConfig,
    view: ImageView,
    imageUrl: String?,
    placeholder: Drawable? = null
) {
    // When the caller gives no placeholder, a solid drawable in image_binding_placeholder_color is
    // used both while the image loads and when no URL is given.
    val placeholderDrawable = placeholder ?: ColorDrawable(
        view.context.getColorCompat(R.color.image_binding_placeholder_color)
    )

    val options = RequestOptions()
        .placeholder(placeholderDrawable)

    updateImageUrlImpl(remoteConfig, view, imageUrl, options) { it.setImageDrawable(placeholderDrawable) }
}

fun updateStateImage(
    imageView: ImageView,
    imageDefault: String?,
    imageActivated: String?,
    imageWidth: Float?,
    imageHeight: Float?
) {
    if (imageView.isActivityDestroyedOrFinishing()) {
        return
    }
    // Throws IllegalArgumentException when imageDefault is null, but only after the
    // destroyed-activity check has passed.
    require(imageDefault != null) { "'app:imageDefault' must be defined" }

    // Each call stores a fresh random tag on the view and passes the same tag to the target
    // handler.
    val tag = UUID.randomUUID()
    imageView.setTag(R.id.tag_image_url, tag)
    val placeholderDrawable = ColorDrawable(Color.argb(10, 0, 0, 0)) // Placeholder shown while the pictures load.

    val size = Pair(imageWidth?.toInt(), imageHeight?.toInt()).takeIfNoneNull()
    val targetHandler = StateListTargetHandler(imageView, size, tag)
    imageActivated?.let {
        Glide.with(imageView.context)
            .load(imageActivated)
            .apply(
                RequestOptions()
                    .placeholder(placeholderDrawable)
            )
            .into(targetHandler.newTarget(intArrayOf(android.R.attr.state_activated)))
    }
    Glide.with(imageView.context)
        .load(imageDefault)
        .apply(
            RequestOptions()
                .placeholder(placeholderDrawable)
        )
        .into(targetHandler.newTarget(StateSet.WILD_CARD))
}

fun updateImageUrlImpl(
    remoteConfig: RemoteConfig,
    view: ImageView,
    imageUrl: String?,
    options: RequestOptions,
    setDefaultDrawable: (ImageView) -> Unit
) {
    if (view.isActivityDestroyedOrFinishing()) {
        return
    }
    // A URL without {width} is loaded unchanged. A URL with it goes to getFinalUrl together with
    // measuredWidth, which is 0 if the view has not been measured yet.
    val finalUrl = when {
        imageUrl == null -> null
        imageUrl.contains("{width}").not() -> imageUrl
        else -> remoteConfig.picture.getFinalUrl(imageUrl, view.measuredWidth)
    }

    val target = finalUrl?.let {
        Glide.with(view.context)
            .load(it)
            .apply(options)
            .into(view)
    }

    // Glide's into always returns a target, so target is null only when finalUrl is null.
    if (target == null) {
        setDefaultDrawable(view)
    }
}
