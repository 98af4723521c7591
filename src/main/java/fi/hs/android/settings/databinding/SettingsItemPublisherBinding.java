/*
 * Types the binding of the settings_item_publisher layout, which declares no variables. There is
 * no data field or setter, and setVariable returns false for every id. The inflate overloads exist
 * so callers can create the row, and each one ends in inflateInternal with
 * R.layout.settings_item_publisher.
 */
package fi.hs.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.settings.R;

/**
 * Base binding of the settings_item_publisher layout. SettingsItemPublisherBindingImpl supplies the binding logic.
 */
public abstract class SettingsItemPublisherBinding extends ViewDataBinding {
  protected SettingsItemPublisherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false for every id means a caller that sets a variable generically gets no effect
    // and can detect that.
    return false;
  }

  @NonNull
  public static SettingsItemPublisherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemPublisherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemPublisherBinding>inflateInternal(inflater, R.layout.settings_item_publisher, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
