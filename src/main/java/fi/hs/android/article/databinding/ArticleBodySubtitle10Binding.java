/*
 * Abstract binding for the article_body_subtitle10 layout, holding its one title view and
 * inflating the layout through the data binding runtime. The three-argument inflate passes the
 * default binding component to the four-argument one, which has ViewDataBinding inflate the layout
 * resource and return the concrete binding for it.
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
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;

/**
 * Base binding of the article_body_subtitle10 layout.
 */
public abstract class ArticleBodySubtitle10Binding extends ViewDataBinding {
  @NonNull
  public final ExtendedAppearanceTextView bodySectionTitle;

  /**
   * Views arrive already found, and the count is passed through to ViewDataBinding unchanged.
   */
  protected ArticleBodySubtitle10Binding(Object _bindingComponent, View _root, int _localFieldCount, ExtendedAppearanceTextView bodySectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodySectionTitle = bodySectionTitle;
  }

  @NonNull
  public static ArticleBodySubtitle10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodySubtitle10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the inflation and picks the concrete binding class, and a component
    // passed here replaces the default one.
    return ViewDataBinding.<ArticleBodySubtitle10Binding>inflateInternal(inflater, R.layout.article_body_subtitle10, root, attachToRoot, component);
  }
}
