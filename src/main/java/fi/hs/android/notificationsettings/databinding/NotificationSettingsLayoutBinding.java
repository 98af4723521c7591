/*
 * Holds the views and bindable state of the notification settings layout. The constructor receives
 * the three views already located in the inflated hierarchy. The notificationsEnabled variable is
 * stored here, while its setter, implemented by a subclass, decides how the views react to it. The
 * inflate overloads go through ViewDataBinding.inflateInternal with the
 * notification_settings_layout resource, so callers get a bound instance rather than a plain view
 * tree.
 */
package fi.hs.android.notificationsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.notificationsettings.R;

/**
 * The notification settings screen: the banner shown while notifications are off and the list of
 * topics. NotificationSettingsLayoutBindingImpl supplies the binding logic.
 */
public abstract class NotificationSettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout disabledLayout;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Null until setNotificationsEnabled runs; getNotificationsEnabled returns whatever was last
   * stored, including null.
   */
  @Bindable
  protected ObservableBoolean mNotificationsEnabled;

  protected NotificationSettingsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayout disabledLayout,
      LinearLayout itemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.disabledLayout = disabledLayout;
    this.itemContainer = itemContainer;
  }

  public abstract void setNotificationsEnabled(@Nullable ObservableBoolean notificationsEnabled);

  @Nullable
  public ObservableBoolean getNotificationsEnabled() {
    return mNotificationsEnabled;
  }

  @NonNull
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so any binding adapters registered there apply
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationSettingsLayoutBinding>inflateInternal(inflater, R.layout.notification_settings_layout, root, attachToRoot, component);
  }
}
