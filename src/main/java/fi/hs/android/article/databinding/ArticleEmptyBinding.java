/*
 * Typed handle for the article_empty layout. It exposes one view, emptyView, and inflates the
 * layout through the data binding library with either the default component or a given one.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;

/**
 * Base binding of the article_empty layout.
 */
public abstract class ArticleEmptyBinding extends ViewDataBinding {
  /**
   * The view with id emptyView, resolved when the binding is built. No data is bound to it.
   */
  @NonNull
  public final View emptyView;

  protected ArticleEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  @NonNull
  public static ArticleEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component when none is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleEmptyBinding>inflateInternal(inflater, R.layout.article_empty, root, attachToRoot, component);
  }
}
