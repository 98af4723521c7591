/*
 * Abstract binding for the article_divider_thick layout, exposing no view fields and no bindable
 * variables, only the ability to inflate the layout. The three-argument inflate adds
 * DataBindingUtil's default component and forwards to the four-argument one, where ViewDataBinding
 * inflates the resource and returns the concrete binding.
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
 * Base binding of the article_divider_thick layout.
 */
public abstract class ArticleDividerThickBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; ArticleDividerThickBindingImpl holds the root view.
   */
  protected ArticleDividerThickBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArticleDividerThickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDividerThickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleDividerThickBinding>inflateInternal(inflater, R.layout.article_divider_thick, root, attachToRoot, component);
  }
}
