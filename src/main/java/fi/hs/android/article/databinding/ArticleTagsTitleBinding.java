/*
 * Abstract binding for the article_tags_title layout, which exposes no views and no variables. The
 * three-argument inflate fills in the default component from DataBindingUtil and forwards to the
 * four-argument one. There, ViewDataBinding.inflateInternal inflates the layout and returns the
 * matching generated subclass.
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
 * Base binding of the article_tags_title layout.
 */
public abstract class ArticleTagsTitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the subclass will use.
   */
  protected ArticleTagsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArticleTagsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleTagsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleTagsTitleBinding>inflateInternal(inflater, R.layout.article_tags_title, root, attachToRoot, component);
  }
}
