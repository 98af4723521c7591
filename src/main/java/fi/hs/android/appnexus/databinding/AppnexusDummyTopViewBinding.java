/*
 * Inflates the empty top-row layout R.layout.appnexus_dummy_top_view and returns it as this
 * binding type. The type has no view fields because the layout names no views.
 */
package fi.hs.android.appnexus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.appnexus.R;

/**
 * The empty row an ad segment puts first when it starts the list. AppnexusDummyTopViewBindingImpl
 * supplies the binding logic.
 */
public abstract class AppnexusDummyTopViewBinding extends ViewDataBinding {

  /**
   * There are no views to hand over, only the component, the root and the field count.
   */
  protected AppnexusDummyTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AppnexusDummyTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppnexusDummyTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which returns the binding registered for it.
    return ViewDataBinding.<AppnexusDummyTopViewBinding>inflateInternal(inflater, R.layout.appnexus_dummy_top_view, root, attachToRoot, component);
  }
}
