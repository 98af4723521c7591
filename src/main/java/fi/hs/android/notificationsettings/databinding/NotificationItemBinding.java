/*
 * Binds one row of the notification settings to a NotificationItem and keeps its five views:
 * title, description, enabled icon, setting switch and container. The item lives in a @Bindable
 * field that getItem reads, while setItem is abstract. There are two inflate overloads. The
 * three-argument one fills in the default component and delegates to the deprecated four-argument
 * one, which does the inflating.
 */
package fi.hs.android.notificationsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.notificationsettings.NotificationItem;
import fi.hs.android.notificationsettings.R;

/**
 * One topic row of the notification settings. NotificationItemBindingImpl supplies the binding
 * logic.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView enabledIcon;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final SwitchCompat setting;

  @NonNull
  public final TextView title;

  @Bindable
  protected NotificationItem mItem;

  /**
   * The constructor is protected, so outside code obtains a binding through inflate.
   */
  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView enabledIcon, LinearLayout itemContainer, SwitchCompat setting,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.enabledIcon = enabledIcon;
    this.itemContainer = itemContainer;
    this.setting = setting;
    this.title = title;
  }

  /**
   * Null is accepted; getItem returns mItem as a subclass leaves it.
   */
  public abstract void setItem(@Nullable NotificationItem item);

  @Nullable
  public NotificationItem getItem() {
    return mItem;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so callers without their own binding component
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet this overload does the actual inflating; the three-argument overload is the
   * one callers are meant to use.
   */
  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, root, attachToRoot, component);
  }
}
