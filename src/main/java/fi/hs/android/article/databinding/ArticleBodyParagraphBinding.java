/*
 * Abstract binding for the paragraph layout that exposes its single ExtendedAppearanceTextView as
 * a final field filled by the constructor. The deprecated inflate overload inflates
 * R.layout.article_body_paragraph through ViewDataBinding.inflateInternal with an explicit binding
 * component and returns the binding for it.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.article.R;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;

public abstract class ArticleBodyParagraphBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedAppearanceTextView paragraph;

  public ArticleBodyParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendedAppearanceTextView paragraph) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; the
    // paragraph view is stored after the base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.paragraph = paragraph;
  }

  @NonNull
  @Deprecated
  public static ArticleBodyParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleBodyParagraphBinding>inflateInternal(inflater, R.layout.article_body_paragraph, root, attachToRoot, component);
  }
}
