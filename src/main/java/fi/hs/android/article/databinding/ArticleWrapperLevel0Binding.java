/*
 * Abstract binding for article_wrapper_level_0, exposing one FrameLayout named wrapper. The
 * subclass supplies the view through the protected constructor. The three-argument inflate adds
 * DataBindingUtil's default component and forwards to the four-argument one. That one lets
 * ViewDataBinding.inflateInternal inflate the layout and return the subclass.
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

/**
 * Base binding of the article_wrapper_level_0 layout.
 */
public abstract class ArticleWrapperLevel0Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout wrapper;

  /**
   * wrapper is assigned once here and stays final; _localFieldCount is the number of observable
   * slots to reserve.
   */
  protected ArticleWrapperLevel0Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wrapper = wrapper;
  }

  @NonNull
  public static ArticleWrapperLevel0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleWrapperLevel0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleWrapperLevel0Binding>inflateInternal(inflater, R.layout.article_wrapper_level_0, root, attachToRoot, component);
  }
}
