/*
 * Abstract binding for the article head title layout, carrying one bindable Article and no view
 * references. inflate resolves the layout resource and returns a concrete subclass, and setArticle
 * on that subclass pushes the article into the layout.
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
import fi.hs.android.common.api.model.Article;

/**
 * Base binding of the article_head_title layout.
 */
public abstract class ArticleHeadTitleBinding extends ViewDataBinding {
  /**
   * Last article stored by the subclass; getArticle returns it unchanged, so it is null before the
   * first set.
   */
  @Bindable
  protected Article mArticle;

  protected ArticleHeadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete subclass.
   */
  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static ArticleHeadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleHeadTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleHeadTitleBinding>inflateInternal(inflater, R.layout.article_head_title, root, attachToRoot, component);
  }
}
