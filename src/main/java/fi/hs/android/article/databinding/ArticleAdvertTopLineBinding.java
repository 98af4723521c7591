/*
 * Gives a typed handle on the advert top line layout: one text view for the advert category, plus
 * a data variable of the default article delegate's Data type. The inflate methods create it from
 * article_advert_top_line. setData is left to the concrete binding, which stores the value and
 * schedules a rebind.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;
import fi.hs.android.article.delegate.ArticleDefaultDelegate;

/**
 * Base binding of the article_advert_top_line layout.
 */
public abstract class ArticleAdvertTopLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView advertCategory;

  /**
   * Null until setData runs; getData returns it unchanged.
   */
  @Bindable
  protected ArticleDefaultDelegate.Data mData;

  protected ArticleAdvertTopLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView advertCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertCategory = advertCategory;
  }

  /**
   * Accepts null, which clears the stored data.
   */
  public abstract void setData(@Nullable ArticleDefaultDelegate.Data data);

  @Nullable
  public ArticleDefaultDelegate.Data getData() {
    return mData;
  }

  @NonNull
  public static ArticleAdvertTopLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleAdvertTopLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding made for article_advert_top_line, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ArticleAdvertTopLineBinding>inflateInternal(inflater, R.layout.article_advert_top_line, root, attachToRoot, component);
  }
}
