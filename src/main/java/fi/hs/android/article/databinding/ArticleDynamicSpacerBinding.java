/*
 * Declares the typed handle for the article_dynamic_spacer layout. It holds one bindable
 * DynamicSpacingDelegate.Data value and leaves setData to a concrete subclass. Its inflate methods
 * build the layout through the data binding library and return that subclass cast to this type.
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
import fi.hs.android.article.delegate.DynamicSpacingDelegate;

/**
 * Base binding of the article_dynamic_spacer layout.
 */
public abstract class ArticleDynamicSpacerBinding extends ViewDataBinding {
  @Bindable
  protected DynamicSpacingDelegate.Data mData;

  protected ArticleDynamicSpacerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable DynamicSpacingDelegate.Data data);

  @Nullable
  public DynamicSpacingDelegate.Data getData() {
    return mData;
  }

  @NonNull
  public static ArticleDynamicSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the library's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDynamicSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleDynamicSpacerBinding>inflateInternal(inflater, R.layout.article_dynamic_spacer, root, attachToRoot, component);
  }
}
