/*
 * Base binding for the more-tags item layout, which exposes no views and no variables. It only
 * inflates personal_more_tags_item through the data binding library.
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
 * The item at the end of the personal tags stripe that opens the suggested tags. PersonalMoreTagsItemBindingImpl supplies the binding logic.
 */
public abstract class PersonalMoreTagsItemBinding extends ViewDataBinding {
  /**
   * Takes no views besides the root, which ViewDataBinding keeps.
   */
  protected PersonalMoreTagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonalMoreTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalMoreTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built for the inflated layout.
    return ViewDataBinding.<PersonalMoreTagsItemBinding>inflateInternal(inflater, R.layout.personal_more_tags_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalMoreTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the returned root to its list
    // itself.
    return inflate(inflater, null, false);
  }

}
