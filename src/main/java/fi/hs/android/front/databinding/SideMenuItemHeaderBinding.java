/*
 * Declares the header row's bindable name and inflates side_menu_item_header. The subclass
 * implements setName, which stores the value that getName reads back and schedules the text
 * update.
 */
package fi.hs.android.front.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.front.R;

/**
 * Base binding of the side_menu_item_header layout: a side menu section's name.
 */
public abstract class SideMenuItemHeaderBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setName, and null is allowed.
   */
  @Bindable
  protected String mName;

  protected SideMenuItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static SideMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the module's mapper creates
    // for it.
    return ViewDataBinding.<SideMenuItemHeaderBinding>inflateInternal(inflater, R.layout.side_menu_item_header, root, attachToRoot, component);
  }
}
