/*
 * Abstract binding for the article link layout: it exposes the container, picture and text content
 * views, and holds one bindable Link. inflate resolves the layout resource and returns a concrete
 * subclass. Setting the link on that subclass drives what the views show, and callers can still
 * reach the three views directly.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;
import fi.hs.android.common.api.model.Link;

/**
 * Base binding of the article_link layout.
 */
public abstract class ArticleLinkBinding extends ViewDataBinding {
  /**
   * Outer constraint layout of the link item.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Image view for the link picture, assigned once in the constructor.
   */
  @NonNull
  public final ImageView picture;

  /**
   * Linear layout that wraps the link's text views.
   */
  @NonNull
  public final LinearLayout textContent;

  /**
   * Returned by getLink; it remains null until the subclass's setLink runs.
   */
  @Bindable
  protected Link mLink;

  protected ArticleLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView picture, LinearLayout textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.picture = picture;
    this.textContent = textContent;
  }

  /**
   * The concrete subclass stores the link and updates the views.
   */
  public abstract void setLink(@Nullable Link link);

  @Nullable
  public Link getLink() {
    return mLink;
  }

  @NonNull
  public static ArticleLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleLinkBinding>inflateInternal(inflater, R.layout.article_link, root, attachToRoot, component);
  }
}
