/*
 * Declares the gallery screen's binding type: the pager, the caption flipper with its caption and
 * photographer texts, and the previous and next controls with the counter. It has no variables.
 * Subclasses pass in the views they map from the inflated layout, and the base only stores them.
 * inflate inflates media_gallery_activity and returns the binding that the mapper builds for it.
 */
package fi.hs.android.mediagallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.mediagallery.CustomViewPager;
import fi.hs.android.mediagallery.R;

/**
 * Base binding of the media_gallery_activity layout.
 */
public abstract class MediaGalleryActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final ViewFlipper captionFlipper;

  @NonNull
  public final TextView count;

  /**
   * moveButtons is held as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View moveButtons;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView photographer;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final CustomViewPager viewPager;

  protected MediaGalleryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ViewFlipper captionFlipper, TextView count, View moveButtons, ImageView nextIcon,
      TextView photographer, ImageView previousIcon, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.captionFlipper = captionFlipper;
    this.count = count;
    this.moveButtons = moveButtons;
    this.nextIcon = nextIcon;
    this.photographer = photographer;
    this.previousIcon = previousIcon;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MediaGalleryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Always uses the default binding component, because no overload takes another one.
    return ViewDataBinding.<MediaGalleryActivityBinding>inflateInternal(inflater, R.layout.media_gallery_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
