/*
 * Typed handle for the article_fact_box_label layout, holding one bindable String label. setLabel
 * is left to the concrete binding, getLabel returns the stored field, and inflate builds the
 * layout through the data binding library.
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
import java.lang.String;

/**
 * Base binding of the article_fact_box_label layout.
 */
public abstract class ArticleFactBoxLabelBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;

  protected ArticleFactBoxLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static ArticleFactBoxLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleFactBoxLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves the article_fact_box_label resource and returns its concrete binding cast to this
    // type.
    return ViewDataBinding.<ArticleFactBoxLabelBinding>inflateInternal(inflater, R.layout.article_fact_box_label, root, attachToRoot, component);
  }
}
