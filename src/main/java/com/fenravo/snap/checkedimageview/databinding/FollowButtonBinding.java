/*
 * Declares the binding for the follow_button layout: it holds the SnapButton found in the inflated
 * view and the CheckedImageViewData variable, while a subclass supplies setData and updates the
 * view. inflate passes the layout id to ViewDataBinding.inflateInternal, which inflates the view
 * and picks the binding class through the registered mappers.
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
 * Base class for the follow_button layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class FollowButtonBinding extends ViewDataBinding {
  /**
   * getData returns this field as it stands, null until something assigns it.
   */
  public com.fenravo.snap.checkedimageview.CheckedImageViewData mData;

  @NonNull
  public final com.fenravo.snap.button.SnapButton blockFollow;

  public FollowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenravo.snap.button.SnapButton blockFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockFollow = blockFollow;
  }

  public com.fenravo.snap.checkedimageview.CheckedImageViewData getData() {
    return mData;
  }

  public abstract void setData(com.fenravo.snap.checkedimageview.CheckedImageViewData data);

  @NonNull
  public static FollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowButtonBinding>inflateInternal(inflater, R.layout.follow_button, root, attachToRoot, component);
  }
}
