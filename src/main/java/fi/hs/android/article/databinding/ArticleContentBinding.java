/*
 * Abstract binding for the article_content layout, exposing a base frame, an error message text
 * view and an ArticleSwipeRefreshLayout. It declares no bindable variables, so callers work with
 * these view fields directly rather than through setters. The inflate methods let ViewDataBinding
 * build the layout and return the matching binding, using the default component in the
 * three-argument form.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;
import fi.hs.android.article.ui.ArticleSwipeRefreshLayout;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;

/**
 * Base binding of the article_content layout.
 */
public abstract class ArticleContentBinding extends ViewDataBinding {
  /**
   * All three fields are final, marked NonNull and set once from the inflated views.
   */
  @NonNull
  public final FrameLayout baseView;

  @NonNull
  public final ExtendedAppearanceTextView errorMessage;

  @NonNull
  public final ArticleSwipeRefreshLayout swipeRefresh;

  protected ArticleContentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout baseView, ExtendedAppearanceTextView errorMessage, ArticleSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseView = baseView;
    this.errorMessage = errorMessage;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ArticleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A caller-supplied component replaces the default here.
    return ViewDataBinding.<ArticleContentBinding>inflateInternal(inflater, R.layout.article_content, root, attachToRoot, component);
  }
}
