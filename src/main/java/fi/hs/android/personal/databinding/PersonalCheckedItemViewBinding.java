/*
 * Declares the typed binding for personal_checked_item_view, whose single variable is a
 * CheckedImageViewData kept in mData. The concrete binding implements setData to store the value
 * and schedule a rebind, and getData returns whatever was last stored. The inflate overloads pass
 * this layout to ViewDataBinding.inflateInternal.
 */
package fi.hs.android.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.personal.R;

/**
 * One tag of the personal tags stripe: its picture and title. PersonalCheckedItemViewBindingImpl supplies the binding logic.
 */
public abstract class PersonalCheckedItemViewBinding extends ViewDataBinding {
  /**
   * Null until setData runs. The concrete executeBindings reads it to choose the image.
   */
  @Nullable
  protected com.fenravo.snap.checkedimageview.CheckedImageViewData mData;

  protected PersonalCheckedItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData data);

  /**
   * Returns the value last passed to setData, which may be null.
   */
  @Nullable public com.fenravo.snap.checkedimageview.CheckedImageViewData getData() {
    return mData;
  }

  @NonNull
  public static PersonalCheckedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalCheckedItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalCheckedItemViewBinding>inflateInternal(inflater, R.layout.personal_checked_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCheckedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument overload, so the default component from DataBindingUtil
    // still applies.
    return inflate(inflater, null, false);
  }

}
