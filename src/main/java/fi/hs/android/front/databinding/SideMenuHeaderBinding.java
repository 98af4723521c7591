/*
 * Gives typed access to the side_menu_header layout: the login button and its container, a profile
 * icon, a settings icon and a text view. It also declares two bindable variables: an
 * ObservableField holding the e-mail and an ObservableBoolean for the login state. Because both
 * are observable, an implementation can register for their changes, so each update doesn't need a
 * new setter call. Getters read the protected fields, setters are left to the implementation, and
 * both inflate methods end in ViewDataBinding.inflateInternal with this layout's id.
 */
package fi.hs.android.front.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.fenravo.snap.button.SnapButton;

import fi.hs.android.front.R;

/**
 * Base binding of the side_menu_header layout: the user's e-mail, the login button and the
 * settings icon.
 */
public abstract class SideMenuHeaderBinding extends ViewDataBinding {
  @NonNull
  public final SnapButton login;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView text;

  /**
   * Holds the observable itself, not its text, so replacing the observable and changing its value
   * are separate kinds of update.
   */
  @Bindable
  protected ObservableField<String> mEmail;

  @Bindable
  protected ObservableBoolean mLoggedIn;

  /**
   * All five views arrive already cast by the implementation and are stored as given.
   */
  protected SideMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SnapButton login, FrameLayout loginContainer, ImageView profileIcon, ImageView settingsIcon,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.loginContainer = loginContainer;
    this.profileIcon = profileIcon;
    this.settingsIcon = settingsIcon;
    this.text = text;
  }

  public abstract void setEmail(@Nullable ObservableField<String> email);

  @Nullable
  public ObservableField<String> getEmail() {
    return mEmail;
  }

  public abstract void setLoggedIn(@Nullable ObservableBoolean loggedIn);

  @Nullable
  public ObservableBoolean getLoggedIn() {
    return mLoggedIn;
  }

  @NonNull
  public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuHeaderBinding>inflateInternal(inflater, R.layout.side_menu_header, root, attachToRoot, component);
  }
}
