/*
 * Types the binding of the settings_item_switch layout around a SwitchData and also exposes the
 * row's SwitchCompat. The subclass passes that switch into the constructor. getData returns what
 * setData stored, and setVariable forwards BR.data to setData. The inflate overloads all reach
 * inflateInternal with R.layout.settings_item_switch.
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
 * Base binding of the settings_item_switch layout. SettingsItemSwitchBindingImpl supplies the binding logic.
 */
public abstract class SettingsItemSwitchBinding extends ViewDataBinding {
  /**
   * Public and final so that code holding the binding can reach the switch, for example to listen
   * for toggles; executeBindings only sets its checked state.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchSetting;

  @Bindable
  protected fi.hs.android.settings.SwitchData mData;

  /**
   * The subclass resolves the switch from its view array and passes it in, so the field is set
   * before any bind runs.
   */
  protected SettingsItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat switchSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchSetting = switchSetting;
  }

  public abstract void setData(@Nullable fi.hs.android.settings.SwitchData data);

  @Nullable 
  public fi.hs.android.settings.SwitchData getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (fi.hs.android.settings.BR.data == variableId) {
      // Other ids return false; a value that is not a SwitchData fails this cast.
      setData((fi.hs.android.settings.SwitchData) variable);
      return true;
    }
    return false;
  }

  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemSwitchBinding>inflateInternal(inflater, R.layout.settings_item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
