/*
 * Declares the binding for one bottom navigation entry: the layout's root BottomNavigationItem,
 * its TextView and the bindable Item being shown. Views are assigned once in the constructor from
 * the array the implementation maps. The item is stored by the abstract setItem and read back by
 * getItem. The static inflate methods load bottom_navigation_item by its id.
 */
package fi.hs.android.bottomnavigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.bottomnavigation.BottomNavigationItem;
import fi.hs.android.bottomnavigation.BottomNavigationView;
import fi.hs.android.bottomnavigation.R;

/**
 * Views of bottom_navigation_item plus the BottomNavigationView.Item they show.
 * BottomNavigationItemBindingImpl supplies the binding logic.
 */
public abstract class BottomNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationItem layout;

  @NonNull
  public final TextView text;

  @Bindable
  protected BottomNavigationView.Item mItem;

  protected BottomNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationItem layout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.text = text;
  }

  public abstract void setItem(@Nullable BottomNavigationView.Item item);

  @Nullable
  public BottomNavigationView.Item getItem() {
    return mItem;
  }

  @NonNull
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated, yet the three-argument inflate above still routes through it with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static BottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomNavigationItemBinding>inflateInternal(inflater, R.layout.bottom_navigation_item, root, attachToRoot, component);
  }
}
