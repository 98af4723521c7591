/*
 * Types the binding of the settings_item_setting layout around a SettingData. setData, implemented
 * by the subclass, stores the value that getData returns, and setVariable is the untyped path for
 * the same BR.data variable. All inflate overloads reach inflateInternal with
 * R.layout.settings_item_setting; the shorter ones fill in DataBindingUtil.getDefaultComponent().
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
 * Base binding of the settings_item_setting layout. SettingsItemSettingBindingImpl supplies the binding logic.
 */
public abstract class SettingsItemSettingBinding extends ViewDataBinding {
  @Bindable
  protected fi.hs.android.settings.SettingData mData;

  protected SettingsItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable fi.hs.android.settings.SettingData data);

  @Nullable 
  public fi.hs.android.settings.SettingData getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false and changes nothing.
    if (fi.hs.android.settings.BR.data == variableId) {
      setData((fi.hs.android.settings.SettingData) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static SettingsItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemSettingBinding>inflateInternal(inflater, R.layout.settings_item_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add the returned root to a view hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
