/*
 * Abstract binding for the article_content_total_html layout that exposes no view fields and no
 * bindable variables, so it serves only to inflate the layout and give access to its root. Both
 * inflate methods hand the layout resource to ViewDataBinding, and the shorter one adds the
 * default binding component.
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
 * Base binding of the article_content_total_html layout.
 */
public abstract class ArticleContentTotalHtmlBinding extends ViewDataBinding {
  /**
   * Passes the count straight to ViewDataBinding, since there are no views to store.
   */
  protected ArticleContentTotalHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArticleContentTotalHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleContentTotalHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleContentTotalHtmlBinding>inflateInternal(inflater, R.layout.article_content_total_html, root, attachToRoot, component);
  }
}
