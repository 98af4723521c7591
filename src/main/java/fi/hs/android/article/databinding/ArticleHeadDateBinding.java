/*
 * Typed handle for the article_head_date layout, carrying two bindable values: a preformatted date
 * string and an Article. Both setters are abstract, the getters return the protected fields, and
 * inflate builds the layout through the data binding library.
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
import java.lang.String;

/**
 * Base binding of the article_head_date layout.
 */
public abstract class ArticleHeadDateBinding extends ViewDataBinding {
  /**
   * Date text exactly as supplied by the caller; this class does not format it.
   */
  @Bindable
  protected String mFormattedDate;

  /**
   * The Article held for the layout; null until assigned.
   */
  @Bindable
  protected Article mArticle;

  protected ArticleHeadDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFormattedDate(@Nullable String formattedDate);

  @Nullable
  public String getFormattedDate() {
    return mFormattedDate;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  @NonNull
  public static ArticleHeadDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument inflate with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleHeadDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the article_head_date resource and returns it typed as this binding.
    return ViewDataBinding.<ArticleHeadDateBinding>inflateInternal(inflater, R.layout.article_head_date, root, attachToRoot, component);
  }
}
