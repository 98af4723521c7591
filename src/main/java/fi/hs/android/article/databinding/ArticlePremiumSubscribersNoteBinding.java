/*
 * Abstract binding for the article premium subscribers note layout, holding one bindable Data
 * value from ArticleDefaultDelegate and no exposed views. inflate resolves the layout resource and
 * returns a concrete subclass; the subclass's setData decides how the note content is rendered.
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

/**
 * Base binding of the article_premium_subscribers_note layout.
 */
public abstract class ArticlePremiumSubscribersNoteBinding extends ViewDataBinding {
  /**
   * Value that getData reports; null until setData is called.
   */
  @Bindable
  protected ArticleDefaultDelegate.Data mData;

  /**
   * No view references are kept, so only the binding component, root and local field count go to
   * ViewDataBinding.
   */
  protected ArticlePremiumSubscribersNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to the concrete subclass to store and rebind.
   */
  public abstract void setData(@Nullable ArticleDefaultDelegate.Data data);

  @Nullable
  public ArticleDefaultDelegate.Data getData() {
    return mData;
  }

  @NonNull
  public static ArticlePremiumSubscribersNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlePremiumSubscribersNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticlePremiumSubscribersNoteBinding>inflateInternal(inflater, R.layout.article_premium_subscribers_note, root, attachToRoot, component);
  }
}
