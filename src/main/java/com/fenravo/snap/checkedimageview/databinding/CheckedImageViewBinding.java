/*
 * Abstract binding for the checked_image_view layout. It keeps the layout's
 * ImageViewWithCheckMarkLinearLayout and three variables: check size, image size and the item
 * data. Callers read them through the getters and change them through setters that a subclass
 * implements. inflate passes the layout id to ViewDataBinding, which creates the binding for the
 * inflated view.
 */
package com.fenravo.snap.checkedimageview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.checkedimageview.R;

/**
 * Base class for the checked_image_view layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class CheckedImageViewBinding extends ViewDataBinding {
  public float mCheckSize;

  public float mImageSize;

  public com.fenravo.snap.checkedimageview.CheckedImageViewData mData;

  @NonNull
  public final com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayout checkedImageView;

  /**
   * _localFieldCount, the number of observed fields, goes to ViewDataBinding unchanged, and the
   * view is kept for direct access.
   */
  public CheckedImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenravo.snap.checkedimageview.ImageViewWithCheckMarkLinearLayout checkedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImageView = checkedImageView;
  }

  public float getCheckSize() {
    return mCheckSize;
  }

  public abstract void setCheckSize(float checkSize);

  public float getImageSize() {
    return mImageSize;
  }

  public abstract void setImageSize(float imageSize);

  public com.fenravo.snap.checkedimageview.CheckedImageViewData getData() {
    return mData;
  }

  public abstract void setData(com.fenravo.snap.checkedimageview.CheckedImageViewData data);

  /**
   * component is the DataBindingComponent on which the layout's instance binding adapters are
   * looked up.
   */
  @NonNull
  public static CheckedImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckedImageViewBinding>inflateInternal(inflater, R.layout.checked_image_view, root, attachToRoot, component);
  }
}
