/*
 * Abstract base binding for the localnews_header layout. It holds the spinner, logo and title
 * views and the HeaderData variable, and inflate obtains the implementation through the data
 * binding library and this module's mapper.
 */
package fi.hs.android.localnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.localnews.R;

/**
 * Base class for the localnews_header layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class LocalnewsHeaderBinding extends ViewDataBinding {
  /**
   * getData returns this field; it is public and is stored by the implementation's setData.
   */
  public fi.hs.android.localnews.LocalNewsSegment.HeaderData mData;

  @NonNull
  public final android.widget.Spinner availableAreas;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The implementation finds the three views and passes them in this order.
   */
  public LocalnewsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Spinner availableAreas,
      android.widget.ImageView logo,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableAreas = availableAreas;
    this.logo = logo;
    this.title = title;
  }

  public fi.hs.android.localnews.LocalNewsSegment.HeaderData getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.localnews.LocalNewsSegment.HeaderData data);

  @NonNull
  public static LocalnewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this four-argument form exists, so callers must pass a component, which may be null.
    return ViewDataBinding.<LocalnewsHeaderBinding>inflateInternal(inflater, R.layout.localnews_header, root, attachToRoot, component);
  }
}
