/*
 * Abstract binding for one recipe header row, holding one bindable RecipeHeaderItemData and no
 * exposed views. inflate resolves the layout resource and returns a concrete subclass whose
 * setData fills the row.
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
import fi.hs.android.article.delegate.RecipeHeaderItemData;

/**
 * Base binding of the article_recipe_header_item layout.
 */
public abstract class ArticleRecipeHeaderItemBinding extends ViewDataBinding {
  /**
   * Row data read by getData; null until setData runs.
   */
  @Bindable
  protected RecipeHeaderItemData mData;

  protected ArticleRecipeHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and asks for a rebind.
   */
  public abstract void setData(@Nullable RecipeHeaderItemData data);

  @Nullable
  public RecipeHeaderItemData getData() {
    return mData;
  }

  @NonNull
  public static ArticleRecipeHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleRecipeHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.article_recipe_header_item as this binding type.
    return ViewDataBinding.<ArticleRecipeHeaderItemBinding>inflateInternal(inflater, R.layout.article_recipe_header_item, root, attachToRoot, component);
  }
}
