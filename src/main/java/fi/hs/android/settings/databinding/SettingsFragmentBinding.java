/*
 * Declares the settings fragment's binding: a holder for the settingsList RecyclerView of the root
 * layout, plus the ways to inflate settings_fragment. The layout has no variables, so setVariable
 * accepts none. The inflate overloads all end in the four-argument form, which passes
 * R.layout.settings_fragment to inflateInternal.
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
 * Base binding of the settings_fragment layout. SettingsFragmentBindingImpl supplies the binding logic.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView settingsList;

  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView settingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView arrives already located by SettingsFragmentBindingImpl, which reads it from
    // its bindings array.
    this.settingsList = settingsList;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variable, so every id is refused with false.
    return false;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a view group.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
