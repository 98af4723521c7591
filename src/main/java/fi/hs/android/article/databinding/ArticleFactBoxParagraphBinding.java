/*
 * Typed handle for the article_fact_box_paragraph layout. It exposes the layout's
 * ExtendedAppearanceTextView as paragraph and declares no bindable variables. Inflation goes
 * through the data binding library.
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
 * Base binding of the article_fact_box_paragraph layout.
 */
public abstract class ArticleFactBoxParagraphBinding extends ViewDataBinding {
  /**
   * Resolved by its id when the binding is built. The field is final, so it keeps referring to the
   * view from this inflation.
   */
  @NonNull
  public final ExtendedAppearanceTextView paragraph;

  protected ArticleFactBoxParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount, ExtendedAppearanceTextView paragraph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paragraph = paragraph;
  }

  @NonNull
  public static ArticleFactBoxParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleFactBoxParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates article_fact_box_paragraph under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ArticleFactBoxParagraphBinding>inflateInternal(inflater, R.layout.article_fact_box_paragraph, root, attachToRoot, component);
  }
}
