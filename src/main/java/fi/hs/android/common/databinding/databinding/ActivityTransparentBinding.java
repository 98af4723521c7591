/*
 * Typed inflation of the activity_transparent layout. The three-argument inflate fills in
 * DataBindingUtil's default component. The four-argument form passes the layout id to
 * ViewDataBinding.inflateInternal, which returns the binding instance.
 */
package fi.hs.android.common.databinding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.databinding.R;

/**
 * The empty, transparent layout of activities that show nothing of their own
 * (SnapNoLayoutDeepLinkActivity). ActivityTransparentBindingImpl supplies the binding logic.
 */
public abstract class ActivityTransparentBinding extends ViewDataBinding {

  /**
   * The field count goes straight to ViewDataBinding. ActivityTransparentBindingImpl passes 0,
   * since its layout observes no fields.
   */
  protected ActivityTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransparentBinding>inflateInternal(inflater, R.layout.activity_transparent, root, attachToRoot, component);
  }
}
