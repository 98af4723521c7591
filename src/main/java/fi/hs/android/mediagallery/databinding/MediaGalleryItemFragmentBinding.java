/*
 * Declares the gallery page binding: a zoomable PhotoView for the image, a play icon, and one
 * bindable BoaPicture. The subclass implements setPicture and decides when the picture reaches the
 * view. getPicture returns whatever was last stored, which is null before any set. Both inflate
 * forms end in inflateInternal with media_gallery_item_fragment, and the three-argument form uses
 * the default binding component.
 */
package fi.hs.android.mediagallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import fi.hs.android.common.api.model.BoaPicture;
import fi.hs.android.mediagallery.R;

/**
 * Base binding of the media_gallery_item_fragment layout.
 */
public abstract class MediaGalleryItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView mediaGalleryImage;

  @NonNull
  public final ImageView videoPlayIcon;

  @Bindable
  protected BoaPicture mPicture;

  protected MediaGalleryItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView mediaGalleryImage, ImageView videoPlayIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaGalleryImage = mediaGalleryImage;
    this.videoPlayIcon = videoPlayIcon;
  }

  public abstract void setPicture(@Nullable BoaPicture picture);

  @Nullable
  public BoaPicture getPicture() {
    return mPicture;
  }

  @NonNull
  public static MediaGalleryItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaGalleryItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaGalleryItemFragmentBinding>inflateInternal(inflater, R.layout.media_gallery_item_fragment, root, attachToRoot, component);
  }
}
