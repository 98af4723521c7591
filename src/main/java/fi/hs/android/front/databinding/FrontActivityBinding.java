/*
 * Abstract binding for the front_activity layout that exposes its views as final fields and holds
 * one bindable variable, the subscribe button data. A subclass supplies the views from its mapped
 * bindings array and implements setSubscribeButtonData. The static inflate methods build a binding
 * by inflating R.layout.front_activity, and the three-argument form passes DataBindingUtil's
 * default component to the four-argument one.
 */
package fi.hs.android.front.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import fi.hs.android.bottomnavigation.BottomNavigationView;
import fi.hs.android.front.R;
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData;

public abstract class FrontActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout libraryLayout;

  /**
   * Not final: setSubscribeButtonData in the subclass writes it and getSubscribeButtonData reads
   * it back, so it may be null before the first set.
   */
  @Bindable
  public FrontTopCenterWidgetData mSubscribeButtonData;

  /**
   * The included side menu layout is held as its own binding object rather than as a plain view.
   */
  @NonNull
  public final SideMenuBinding right;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarItemContainer;

  /**
   * _localFieldCount is the number of observed slots handed to ViewDataBinding;
   * FrontActivityBindingImpl passes 1, which it uses for the side menu binding.
   */
  public FrontActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BottomNavigationView bottomNavigation,
      FrameLayout contentLayout, DrawerLayout drawerLayout, FrameLayout libraryLayout,
      SideMenuBinding right, Toolbar toolbar, LinearLayout toolbarItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomNavigation = bottomNavigation;
    this.contentLayout = contentLayout;
    this.drawerLayout = drawerLayout;
    this.libraryLayout = libraryLayout;
    this.right = right;
    this.toolbar = toolbar;
    this.toolbarItemContainer = toolbarItemContainer;
  }

  public abstract void setSubscribeButtonData(@Nullable FrontTopCenterWidgetData subscribeButtonData);

  @Nullable
  public FrontTopCenterWidgetData getSubscribeButtonData() {
    return mSubscribeButtonData;
  }

  @NonNull
  public static FrontActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form, with the component taken from
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrontActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.front_activity into root when attachToRoot is true and
    // returns the binding typed as FrontActivityBinding.
    return ViewDataBinding.<FrontActivityBinding>inflateInternal(inflater, R.layout.front_activity, root, attachToRoot, component);
  }
}
