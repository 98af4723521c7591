/*
 * Base binding type of the search_edittext_layout layout. It exposes the SearchEditText view as a
 * field, and its inflate methods let the data-binding library create the concrete binding. It has
 * no variables to set.
 */
package fi.hs.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.search.R;

/**
 * The search field. SearchEdittextLayoutBindingImpl supplies the binding logic.
 */
public abstract class SearchEdittextLayoutBinding extends ViewDataBinding {
  /**
   * This is the view with id searchView, which the concrete binding finds at slot 1.
   */
  @NonNull
  public final fi.hs.android.search.SearchEditText searchView;

  protected SearchEdittextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, fi.hs.android.search.SearchEditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }

  @NonNull
  public static SearchEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree for the layout and binds it through the mapper registered for that
    // layout id.
    return ViewDataBinding.<SearchEdittextLayoutBinding>inflateInternal(inflater, R.layout.search_edittext_layout, root, attachToRoot, component);
  }

}
