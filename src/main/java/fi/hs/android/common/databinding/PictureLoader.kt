/*
 * Contract for loading Picture and Media images into views, with two default methods built on it:
 * loadPictureOrGone hides the view when there is no picture, and updateImageUrl reads the current
 * RemoteConfig and hands the work to updateImageUrlImpl.
 */
package fi.hs.android.common.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.fenravo.android.extensions.gone

import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Media
import fi.hs.android.common.api.model.Picture

import info.ljungqvist.yaol.Observable

interface PictureLoader {

    val remoteConfigComponent: Observable<RemoteConfig>

    fun loadPicture(view: ImageView, picture: Picture?)
    fun loadPictureByHeight(view: ImageView, picture: Picture?)
    fun loadPictureFill(view: ImageView, picture: Picture?)
    fun loadGalleryPicture(view: View, media: Media?, articleId: String?)

    fun loadPictureOrGone(view: ImageView, picture: Picture?) {
        if (picture != null) {
            loadPicture(view, picture)
        } else {
            view.gone()
        }
    }

    fun updateImageUrl(view: ImageView, imageUrl: String?, imageUrlPlaceholder: Drawable? = null) {
        // The config value is read once for each call. A later change to the observable does not
        // reload an image that was already requested.
        val remoteConfig = remoteConfigComponent.value
        updateImageUrlImpl(remoteConfig, view, imageUrl, imageUrlPlaceholder)
    }
}
