/*
 * Base binding type of the search_activity layout; its inflate methods hand the layout to the
 * data-binding library, which builds the concrete binding. It declares no views or variables, so
 * it offers only the root view and the base class members.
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
 * The search screen: the container of its search fragment. SearchActivityBindingImpl supplies the binding logic.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  /**
   * localFieldCount is the number of observable slots the subclass may register.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, passing attachToRoot to the inflater. It then picks the
    // binding class for this layout id through its registered mappers.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

}
