package fi.pridarel.core.glide

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at url into this view; a blank url clears it.
 */
fun ImageView.setImageUrl(url: String?) {
    if (url.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageDrawable(null)
    } else {
        Glide.with(this).load(url).into(this)
    }
}
