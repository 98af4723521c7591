/*
 * Gives a typed handle on the citation layout and exposes its citation text view; it binds no
 * variables. The inflate methods create it from article_body_citation and return it as this type.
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
 * Base binding of the article_body_citation layout.
 */
public abstract class ArticleBodyCitationBinding extends ViewDataBinding {
  /**
   * Callers set the citation text through this field; no variable of this layout feeds it.
   */
  @NonNull
  public final ExtendedAppearanceTextView citation;

  /**
   * Only hands the view to a final field after the base class has stored the component and root.
   */
  protected ArticleBodyCitationBinding(Object _bindingComponent, View _root, int _localFieldCount, ExtendedAppearanceTextView citation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citation = citation;
  }

  @NonNull
  public static ArticleBodyCitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodyCitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ArticleBodyCitationBinding>inflateInternal(inflater, R.layout.article_body_citation, root, attachToRoot, component);
  }
}
