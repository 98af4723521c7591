/*
 * Declares the binding for the tag_card layout. checkedView gives the included checked image
 * view's binding, and checkedImageViewData is the one variable, whose setter the Impl provides.
 * inflate creates the binding from R.layout.tag_card.
 */
package fi.hs.android.tag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.tag.R;

/**
 * The card above a tag's feed: the tag, its follow mark and whether it is followed. TagCardBindingImpl supplies the binding logic.
 */
public abstract class TagCardBinding extends ViewDataBinding {
  /**
   * A binding of the included layout, not a view; that layout's own views are reached through it.
   */
  @NonNull
  public final com.fenravo.snap.checkedimageview.databinding.CheckedImageViewBinding checkedView;

  /**
   * Written by the Impl's setter and read back by the getter; null until set.
   */
  @Nullable
  protected com.fenravo.snap.checkedimageview.CheckedImageViewData mCheckedImageViewData;

  /**
   * _localFieldCount tells the base class how many observables the subclass may watch.
   */
  protected TagCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fenravo.snap.checkedimageview.databinding.CheckedImageViewBinding checkedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedView = checkedView;
  }

  public abstract void setCheckedImageViewData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData checkedImageViewData);

  @Nullable public com.fenravo.snap.checkedimageview.CheckedImageViewData getCheckedImageViewData() {
    return mCheckedImageViewData;
  }

  @NonNull
  public static TagCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form supplies the default component; the four-argument form passes the
    // given one through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagCardBinding>inflateInternal(inflater, R.layout.tag_card, root, attachToRoot, component);
  }

}
