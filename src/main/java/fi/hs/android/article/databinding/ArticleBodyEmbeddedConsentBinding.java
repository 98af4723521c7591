/*
 * Declares the article_body_embedded_consent layout's handles: a button, an image and two text
 * views, plus one bindable click listener. The constructor stores the views picked out by the
 * subclass. setClickListener is left to the subclass, which also applies the listener to the
 * button, and getClickListener just returns the stored value. The static inflate methods inflate
 * R.layout.article_body_embedded_consent into an instance of this type.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;

/**
 * Base binding of the article_body_embedded_consent layout.
 */
public abstract class ArticleBodyEmbeddedConsentBinding extends ViewDataBinding {
  @NonNull
  public final Button embeddedConsentButton;

  @NonNull
  public final ImageView embeddedConsentImage;

  @NonNull
  public final TextView embeddedConsentText;

  @NonNull
  public final TextView embeddedConsentTitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ArticleBodyEmbeddedConsentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button embeddedConsentButton, ImageView embeddedConsentImage, TextView embeddedConsentText, TextView embeddedConsentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.embeddedConsentButton = embeddedConsentButton;
    this.embeddedConsentImage = embeddedConsentImage;
    this.embeddedConsentText = embeddedConsentText;
    this.embeddedConsentTitle = embeddedConsentTitle;
  }

  /**
   * An implementation must store the listener and schedule a rebind for it to reach the button.
   * Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ArticleBodyEmbeddedConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodyEmbeddedConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleBodyEmbeddedConsentBinding>inflateInternal(inflater, R.layout.article_body_embedded_consent, root, attachToRoot, component);
  }
}
