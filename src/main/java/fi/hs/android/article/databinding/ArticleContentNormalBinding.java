/*
 * Abstract binding for the article_content_normal layout, with one exposed view, an
 * ArticleRecyclerView, and no bindable variables. ArticleContentNormalBindingImpl supplies the
 * constructor arguments. inflate goes through ViewDataBinding, and the short form adds
 * DataBindingUtil's default component.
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
import fi.hs.android.article.ui.ArticleRecyclerView;

/**
 * Base binding of the article_content_normal layout.
 */
public abstract class ArticleContentNormalBinding extends ViewDataBinding {
  /**
   * The subclass passes this in from slot 0 of its mapped views, which is the root it was given.
   */
  @NonNull
  public final ArticleRecyclerView recyclerView;

  protected ArticleContentNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ArticleRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ArticleContentNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleContentNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that ViewDataBinding picks for this layout resource.
    return ViewDataBinding.<ArticleContentNormalBinding>inflateInternal(inflater, R.layout.article_content_normal, root, attachToRoot, component);
  }
}
