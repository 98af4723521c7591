/*
 * Gives typed access to the side_menu layout, whose one mapped view is the RecyclerView that holds
 * the side menu's rows. The layout has no variables, so rows reach the list only through the
 * RecyclerView itself. Both inflate methods end in ViewDataBinding.inflateInternal with this
 * layout's id.
 */
package fi.hs.android.front.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.hs.android.front.R;

/**
 * Base binding of the side_menu layout: the list of the side menu's rows.
 */
public abstract class SideMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  protected SideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
  }

  @NonNull
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument form is marked deprecated; the three-argument one supplies DataBindingUtil's
   * default component.
   */
  @NonNull
  @Deprecated
  public static SideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideMenuBinding>inflateInternal(inflater, R.layout.side_menu, root, attachToRoot, component);
  }
}
