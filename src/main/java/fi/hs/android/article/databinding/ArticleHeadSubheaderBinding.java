/*
 * Abstract binding for the article head subheader layout: it holds the subheader text view and one
 * bindable Data value from ArticleDefaultDelegate. inflate resolves the layout resource and
 * returns a concrete subclass, which implements setData and writes the value into the views.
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
import fi.hs.android.article.delegate.ArticleDefaultDelegate;
import fi.hs.android.common.ui.textviews.ConditionalAppearanceTextView;

/**
 * Base binding of the article_head_subheader layout.
 */
public abstract class ArticleHeadSubheaderBinding extends ViewDataBinding {
  /**
   * Conditional-appearance text view from the layout, supplied once by the subclass constructor.
   */
  @NonNull
  public final ConditionalAppearanceTextView subheader;

  /**
   * Read by getData; it is null until setData is called on the concrete subclass.
   */
  @Bindable
  protected ArticleDefaultDelegate.Data mData;

  protected ArticleHeadSubheaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConditionalAppearanceTextView subheader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subheader = subheader;
  }

  /**
   * Abstract, so the concrete subclass decides how the value reaches the subheader.
   */
  public abstract void setData(@Nullable ArticleDefaultDelegate.Data data);

  @Nullable
  public ArticleDefaultDelegate.Data getData() {
    return mData;
  }

  @NonNull
  public static ArticleHeadSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleHeadSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleHeadSubheaderBinding>inflateInternal(inflater, R.layout.article_head_subheader, root, attachToRoot, component);
  }
}
