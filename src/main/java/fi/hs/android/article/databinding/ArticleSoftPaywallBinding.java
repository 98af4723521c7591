/*
 * Abstract binding for the article soft paywall layout: it exposes three buttons and holds an
 * ArticleSoftPaywallHandler as a bindable variable. inflate resolves the layout resource and
 * returns a concrete subclass. Calling setHandlers on that subclass wires the buttons' click
 * listeners to the handler, and callers can still reach the buttons directly.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.ArticleSoftPaywallHandler;
import fi.hs.android.article.R;

/**
 * Base binding of the article_soft_paywall layout.
 */
public abstract class ArticleSoftPaywallBinding extends ViewDataBinding {
  /**
   * Left button, bound to the handler's login callback by the implementation.
   */
  @NonNull
  public final Button buttonLeft;

  /**
   * Right button; its clicks go to the handler's order callback once handlers are bound.
   */
  @NonNull
  public final Button buttonRight;

  /**
   * Close button, routed to the handler's cancel callback.
   */
  @NonNull
  public final Button closeButton;

  /**
   * Handler returned by getHandlers; null until setHandlers runs.
   */
  @Bindable
  protected ArticleSoftPaywallHandler mHandlers;

  protected ArticleSoftPaywallBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonLeft, Button buttonRight, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.closeButton = closeButton;
  }

  /**
   * Stores the handler and schedules a pass that reassigns the three click listeners.
   */
  public abstract void setHandlers(@Nullable ArticleSoftPaywallHandler handlers);

  @Nullable
  public ArticleSoftPaywallHandler getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ArticleSoftPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleSoftPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.article_soft_paywall typed as this binding.
    return ViewDataBinding.<ArticleSoftPaywallBinding>inflateInternal(inflater, R.layout.article_soft_paywall, root, attachToRoot, component);
  }
}
