/*
 * Base of the login prompt's binding. It exposes the login button as a field so callers can reach
 * it, and holds the ObservableBoolean that decides whether the prompt shows; the Impl registers
 * for that observable's changes.
 */
package fi.hs.android.saved.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.saved.R;

/**
 * The login prompt shown in the saved list while logged out. SavedNotLoggedInFragmentBindingImpl supplies the binding logic.
 */
public abstract class SavedNotLoggedInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button loginButton;

  @Nullable
  protected androidx.databinding.ObservableBoolean mShowLogin;

  /**
   * The Impl's view mapping finds the button and passes it in here, so the field is set once, at
   * construction.
   */
  protected SavedNotLoggedInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
  }

  public abstract void setShowLogin(@Nullable androidx.databinding.ObservableBoolean showLogin);

  @Nullable public androidx.databinding.ObservableBoolean getShowLogin() {
    return mShowLogin;
  }

  @NonNull
  public static SavedNotLoggedInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used unless one is passed to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SavedNotLoggedInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SavedNotLoggedInFragmentBinding>inflateInternal(inflater, R.layout.saved_not_logged_in_fragment, root, attachToRoot, component);
  }

}
