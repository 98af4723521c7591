/*
 * Abstract binding for the checked_image_view_image layout, holding its CircleImageView and the
 * data and size variables. The getters return the m fields, and subclasses implement the setters.
 * inflate gives ViewDataBinding the layout id so it can build the binding.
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
 * Base class for the checked_image_view_image layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class CheckedImageViewImageBinding extends ViewDataBinding {
  public com.fenravo.snap.checkedimageview.CheckedImageViewData mData;

  public float mSize;

  /**
   * The CircleImageView from the layout, stored once by the constructor.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView checkedImageViewImage;

  public CheckedImageViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      de.hdodenhof.circleimageview.CircleImageView checkedImageViewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImageViewImage = checkedImageViewImage;
  }

  public com.fenravo.snap.checkedimageview.CheckedImageViewData getData() {
    return mData;
  }

  public abstract void setData(com.fenravo.snap.checkedimageview.CheckedImageViewData data);

  /**
   * Returns the stored size, which is 0 if never assigned, the Java default for a float field.
   */
  public float getSize() {
    return mSize;
  }

  public abstract void setSize(float size);

  /**
   * The component argument is the DataBindingComponent used for the binding's adapters.
   */
  @NonNull
  public static CheckedImageViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckedImageViewImageBinding>inflateInternal(inflater, R.layout.checked_image_view_image, root, attachToRoot, component);
  }
}
