/*
 * Exposes the archive tab bar's three tab buttons, for all, filtered and loaded issues, and its
 * two divider views as final fields set once by the subclass. A single TabBarData variable drives
 * the row; the subclass's setData applies it and getData reads it back. inflate resolves
 * issues_archive_tab_bar to the concrete binding.
 */
package fi.hs.android.issues.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.issues.R;

/**
 * Base class for the issues_archive_tab_bar layout (the archive's three tabs): the views its implementation maps, the variables and
 * their setters.
 */
public abstract class IssuesArchiveTabBarBinding extends ViewDataBinding {
  @NonNull
  public final com.fenravo.snap.button.SnapButton buttonAll;

  @NonNull
  public final com.fenravo.snap.button.SnapButton buttonFiltered;

  @NonNull
  public final com.fenravo.snap.button.SnapButton buttonLoaded;

  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View divider2;

  /**
   * Null until the first setData; the tabBarDelegate row sets it on each bind.
   */
  @Nullable
  protected fi.hs.android.issues.archive.TabBarData mData;

  /**
   * Views arrive in the parameters' order: the three buttons first, then the two dividers.
   */
  protected IssuesArchiveTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.fenravo.snap.button.SnapButton buttonAll,
      com.fenravo.snap.button.SnapButton buttonFiltered,
      com.fenravo.snap.button.SnapButton buttonLoaded,
      android.view.View divider1,
      android.view.View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAll = buttonAll;
    this.buttonFiltered = buttonFiltered;
    this.buttonLoaded = buttonLoaded;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Nullable
  public fi.hs.android.issues.archive.TabBarData getData() {
    return mData;
  }

  public abstract void setData(@Nullable fi.hs.android.issues.archive.TabBarData data);

  @NonNull
  public static IssuesArchiveTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IssuesArchiveTabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates issues_archive_tab_bar and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<IssuesArchiveTabBarBinding>inflateInternal(inflater, R.layout.issues_archive_tab_bar, root, attachToRoot, component);
  }
}
