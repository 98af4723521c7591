/*
 * Abstract binding for the checked_image_view_check layout. It holds that layout's ImageView and
 * two variables, the data and a size, which are read through getters and set through setters left
 * to a subclass. inflate hands the layout id to ViewDataBinding to create the binding.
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
 * Base class for the checked_image_view_check layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class CheckedImageViewCheckBinding extends ViewDataBinding {
  public com.fenravo.snap.checkedimageview.CheckedImageViewData mData;

  public float mSize;

  /**
   * The ImageView from the layout, assigned once at construction and annotated non-null.
   */
  @NonNull
  public final android.widget.ImageView checkedImageViewCheck;

  /**
   * _bindingComponent and _localFieldCount go to ViewDataBinding as given.
   */
  public CheckedImageViewCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView checkedImageViewCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImageViewCheck = checkedImageViewCheck;
  }

  public com.fenravo.snap.checkedimageview.CheckedImageViewData getData() {
    return mData;
  }

  public abstract void setData(com.fenravo.snap.checkedimageview.CheckedImageViewData data);

  public float getSize() {
    return mSize;
  }

  public abstract void setSize(float size);

  /**
   * component supplies the DataBindingComponent used for this binding's adapters.
   */
  @NonNull
  public static CheckedImageViewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckedImageViewCheckBinding>inflateInternal(inflater, R.layout.checked_image_view_check, root, attachToRoot, component);
  }
}
