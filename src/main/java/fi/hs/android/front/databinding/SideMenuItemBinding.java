/*
 * Gives typed access to the side_menu_item layout. It exposes a LinearLayout as layout_2 and one
 * bindable variable, the RemoteConfig.Page the row shows. The getter reads the protected field,
 * while setPage is abstract, so storing the page and updating the row is up to the implementation.
 * Both inflate methods end in ViewDataBinding.inflateInternal with this layout's id.
 */
package fi.hs.android.front.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.common.api.config.RemoteConfig;
import fi.hs.android.front.R;

/**
 * Base binding of the side_menu_item layout: one page row of the side menu.
 */
public abstract class SideMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout_2;

  @Bindable
  protected RemoteConfig.Page mPage;

  protected SideMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
  }

  public abstract void setPage(@Nullable RemoteConfig.Page page);

  @Nullable
  public RemoteConfig.Page getPage() {
    return mPage;
  }

  @NonNull
  public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuItemBinding>inflateInternal(inflater, R.layout.side_menu_item, root, attachToRoot, component);
  }
}
