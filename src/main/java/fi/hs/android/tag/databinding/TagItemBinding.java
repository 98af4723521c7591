/*
 * Declares the binding for tag_item. It exposes tagTitle and the included checked image view's
 * binding as checkedView, plus one variable, data, whose setter the Impl provides.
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
 * A row of the tags list: the tag's picture with its follow mark, and its title. TagItemBindingImpl supplies the binding logic.
 */
public abstract class TagItemBinding extends ViewDataBinding {
  /**
   * Found by id, not by binding tag.
   */
  @NonNull
  public final android.widget.TextView tagTitle;

  /**
   * A binding of the included layout; that layout's views are reached through it.
   */
  @NonNull
  public final com.fenravo.snap.checkedimageview.databinding.CheckedImageViewBinding checkedView;

  /**
   * Null until setData; getData returns it as stored.
   */
  @Nullable
  protected com.fenravo.snap.checkedimageview.CheckedImageViewData mData;

  /**
   * The views come from the slots that the Impl's mapBindings fills: tagTitle from 2 and
   * checkedView from 1.
   */
  protected TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tagTitle, com.fenravo.snap.checkedimageview.databinding.CheckedImageViewBinding checkedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagTitle = tagTitle;
    this.checkedView = checkedView;
  }

  public abstract void setData(@Nullable com.fenravo.snap.checkedimageview.CheckedImageViewData data);

  @Nullable public com.fenravo.snap.checkedimageview.CheckedImageViewData getData() {
    return mData;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.tag_item with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagItemBinding>inflateInternal(inflater, R.layout.tag_item, root, attachToRoot, component);
  }

}
