/*
 * Gives typed access to the edition screen's views: the pager, tab row, toolbar and control panel,
 * plus the back button and toolbar title, which are bindings of included layouts. It declares no
 * bindable variables, so it has no setters or getters. The two inflate overloads differ only in
 * the binding component, and the shorter one passes DataBindingUtil's default.
 */
package fi.hs.android.edition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fi.hs.android.article.databinding.ArticleBackButtonBinding;
import fi.hs.android.edition.R;

/**
 * Base class for the edition_activity layout: the section pager under a control panel holding
 * the toolbar and the section tabs.
 */
public abstract class EditionActivityBinding extends ViewDataBinding {
  /**
   * A binding rather than a view: its root and variables are reached through it.
   */
  @NonNull
  public final ArticleBackButtonBinding backButton;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditionToolbarTitleBinding toolbarTitle;

  /**
   * Arguments come in alphabetical order of the field names and are stored unchanged.
   */
  protected EditionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArticleBackButtonBinding backButton, LinearLayout controlPanel, ViewPager pager,
      TabLayout tabs, Toolbar toolbar, EditionToolbarTitleBinding toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.controlPanel = controlPanel;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static EditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // caller adds the view.
    return ViewDataBinding.<EditionActivityBinding>inflateInternal(inflater, R.layout.edition_activity, root, attachToRoot, component);
  }
}
