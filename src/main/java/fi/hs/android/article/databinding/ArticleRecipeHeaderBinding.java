/*
 * Abstract binding for the article recipe header layout, exposing one RecyclerView and no bindable
 * variables. inflate resolves the layout resource and returns a concrete subclass. Rows are
 * supplied by whatever adapter the caller attaches to the container.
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
import androidx.recyclerview.widget.RecyclerView;
import fi.hs.android.article.R;

/**
 * Base binding of the article_recipe_header layout.
 */
public abstract class ArticleRecipeHeaderBinding extends ViewDataBinding {
  /**
   * Recycler view that holds the recipe header rows; callers set its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView container;

  protected ArticleRecipeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ArticleRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleRecipeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.article_recipe_header and returns it typed as this binding.
    return ViewDataBinding.<ArticleRecipeHeaderBinding>inflateInternal(inflater, R.layout.article_recipe_header, root, attachToRoot, component);
  }
}
