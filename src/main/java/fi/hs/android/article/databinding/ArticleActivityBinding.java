/*
 * Holds the views of the article screen layout after inflation, together with the two variables
 * that layout binds: the soft paywall handler and the subscribe button data. The static inflate
 * methods inflate article_activity and return its binding as this type. The constructor only
 * stores the views that binding has already found. Callers reach views and nested bindings through
 * the public final fields, and change the paywall handler through its setter.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.ArticleSoftPaywallHandler;
import fi.hs.android.article.R;
import fi.hs.android.article.ui.TransparentStatusBarCoordinatorLayout;
import fi.hs.android.common.ui.StatusBarBackgroundView;
import fi.hs.android.fronttopcenterwidget.FrontTopCenterWidgetData;
import fi.hs.android.fronttopcenterwidget.databinding.FrontTopCenterWidgetBinding;

/**
 * Base binding of the article_activity layout.
 */
public abstract class ArticleActivityBinding extends ViewDataBinding {
  /**
   * Typed only as View, so code that needs app bar methods has to cast it.
   */
  @NonNull
  public final View appBarLayout;

  @NonNull
  public final StatusBarBackgroundView articleStatusBarBackground;

  /**
   * Nested binding of an included layout; its own variables, such as the back button colour, are
   * set through this field rather than on this binding.
   */
  @NonNull
  public final ArticleBackButtonBinding backButtonLayout;

  @NonNull
  public final ArticleActivityContentBinding content;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final TransparentStatusBarCoordinatorLayout layoutFrame;

  @NonNull
  public final ArticleSoftPaywallBinding softPaywall;

  @NonNull
  public final FrontTopCenterWidgetBinding subscribeButtonLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ArticleToolbarItemsBinding toolbarItemLayout;

  /**
   * Null until a handler is set; the layout's bindings read it from here.
   */
  @Bindable
  protected ArticleSoftPaywallHandler mArticleSoftPaywallHandlers;

  /**
   * Subscribe button data read by the layout; null until a value is stored.
   */
  @Bindable
  protected FrontTopCenterWidgetData mSubscribeButtonData;

  /**
   * Each view is stored once and can't be replaced later, because every field is final.
   */
  protected ArticleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View appBarLayout, StatusBarBackgroundView articleStatusBarBackground, ArticleBackButtonBinding backButtonLayout, ArticleActivityContentBinding content, FrameLayout contentWrapper, TransparentStatusBarCoordinatorLayout layoutFrame, ArticleSoftPaywallBinding softPaywall, FrontTopCenterWidgetBinding subscribeButtonLayout, Toolbar toolbar, ArticleToolbarItemsBinding toolbarItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.articleStatusBarBackground = articleStatusBarBackground;
    this.backButtonLayout = backButtonLayout;
    this.content = content;
    this.contentWrapper = contentWrapper;
    this.layoutFrame = layoutFrame;
    this.softPaywall = softPaywall;
    this.subscribeButtonLayout = subscribeButtonLayout;
    this.toolbar = toolbar;
    this.toolbarItemLayout = toolbarItemLayout;
  }

  /**
   * The parameter may be null; the concrete binding decides how the change is flagged for the next
   * rebind.
   */
  public abstract void setArticleSoftPaywallHandlers(@Nullable ArticleSoftPaywallHandler articleSoftPaywallHandlers);

  /**
   * Returns the handler last stored, or null if none has been set.
   */
  @Nullable
  public ArticleSoftPaywallHandler getArticleSoftPaywallHandlers() {
    return mArticleSoftPaywallHandlers;
  }

  @Nullable
  public FrontTopCenterWidgetData getSubscribeButtonData() {
    return mSubscribeButtonData;
  }

  /**
   * Uses the default binding component, so any adapters registered through DataBindingUtil apply.
   */
  @NonNull
  public static ArticleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates article_activity into root, attaching it only when attachToRoot is true, and
    // returns the binding made for that layout.
    return ViewDataBinding.<ArticleActivityBinding>inflateInternal(inflater, R.layout.article_activity, root, attachToRoot, component);
  }
}
