/*
 * Declares the article_body_list_ordered layout's two text views, one for the item's ordinal and
 * one for its paragraph text, with the bindable String ordinal and CharSequence paragraph they
 * show. The subclass implements the abstract setters: each records the value, flags it dirty and
 * schedules a rebind. The getters return the last value set, or null before any set. inflate
 * builds an instance from R.layout.article_body_list_ordered.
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
import java.lang.CharSequence;
import java.lang.String;

/**
 * Base binding of the article_body_list_ordered layout.
 */
public abstract class ArticleBodyListOrderedBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedAppearanceTextView ordinalView;

  @NonNull
  public final ExtendedAppearanceTextView textView;

  @Bindable
  protected String mOrdinal;

  /**
   * A CharSequence rather than a String, so styled text such as spans can be passed to textView as
   * is.
   */
  @Bindable
  protected CharSequence mParagraph;

  protected ArticleBodyListOrderedBinding(Object _bindingComponent, View _root, int _localFieldCount, ExtendedAppearanceTextView ordinalView, ExtendedAppearanceTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ordinalView = ordinalView;
    this.textView = textView;
  }

  /**
   * Null is allowed and blanks the ordinal view's text on the next rebind.
   */
  public abstract void setOrdinal(@Nullable String ordinal);

  @Nullable
  public String getOrdinal() {
    return mOrdinal;
  }

  public abstract void setParagraph(@Nullable CharSequence paragraph);

  @Nullable
  public CharSequence getParagraph() {
    return mParagraph;
  }

  @NonNull
  public static ArticleBodyListOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodyListOrderedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleBodyListOrderedBinding>inflateInternal(inflater, R.layout.article_body_list_ordered, root, attachToRoot, component);
  }
}
