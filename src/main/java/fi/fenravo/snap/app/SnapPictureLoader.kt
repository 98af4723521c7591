/*
 * Implements PictureLoader with ImageUtils. The three load methods call setPicture with the
 * default, BY_HEIGHT or FILL mode. loadGalleryPicture makes a view open the media gallery for an
 * article. The only state is the dependencies passed to the constructor.
 */
package fi.fenravo.snap.app

import android.view.View
import android.widget.ImageView
import com.fenravo.android.extensions.getActivity
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Media
import fi.hs.android.common.api.model.Picture
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.common.utils.ImageUtils
import info.ljungqvist.yaol.Observable

/**
 * PictureLoader backed by [ImageUtils]; gallery pictures open the media gallery when clicked.
 */
class SnapPictureLoader(
    remoteConfigComponent: Observable<out RemoteConfig>,
    val imageUtils: ImageUtils,
    val componentProvider: ComponentProvider
) : PictureLoader {
    /**
     * An unchecked cast turns the covariant Observable<out RemoteConfig> into
     * Observable<RemoteConfig> so that it fits the overridden type. Because of generic erasure,
     * the element type is not checked at runtime.
     */
    override val remoteConfigComponent: Observable<RemoteConfig> =
            remoteConfigComponent as Observable<RemoteConfig>

    override fun loadPicture(view: ImageView, picture: Picture?) =
            imageUtils.setPicture(view, picture)

    override fun loadPictureByHeight(view: ImageView, picture: Picture?) =
            imageUtils.setPicture(view, picture, loadMode = ImageUtils.LoadMode.BY_HEIGHT)

    override fun loadPictureFill(view: ImageView, picture: Picture?) =
            imageUtils.setPicture(view, picture, loadMode = ImageUtils.LoadMode.FILL)

    override fun loadGalleryPicture(view: View, media: Media?, articleId: String?) {
        val activity = view.getActivity()
        val componentProvider = this.componentProvider
        // If there is no activity or no article id, no listener is set, and any listener already
        // on the view stays. The media id may be null and is passed on as it is.
        if (activity != null && articleId != null) {
            view.setOnClickListener {
                activity.startActivity(
                    componentProvider.createMediaGalleryActivityIntentForNormalArticle(
                        it.context,
                        articleId,
                        media?.id
                    )
                )
            }
        }
    }
}
