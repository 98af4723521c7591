/*
 * Declares the typed handles of the article_body_embedded layout: the consent and error bindings
 * of its included layouts and the FrameLayout bodyFrameLayout. The constructor only stores what
 * the concrete subclass pulled out of the mapped view tree. The static inflate methods create an
 * instance by inflating R.layout.article_body_embedded through ViewDataBinding.inflateInternal.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;

/**
 * Base binding of the article_body_embedded layout.
 */
public abstract class ArticleBodyEmbeddedBinding extends ViewDataBinding {
  @NonNull
  public final ArticleBodyEmbeddedConsentBinding bodyEmbeddedConsent;

  @NonNull
  public final ArticleBodyEmbeddedErrorBinding bodyEmbeddedError;

  @NonNull
  public final FrameLayout bodyFrameLayout;

  protected ArticleBodyEmbeddedBinding(Object _bindingComponent, View _root, int _localFieldCount, ArticleBodyEmbeddedConsentBinding bodyEmbeddedConsent, ArticleBodyEmbeddedErrorBinding bodyEmbeddedError, FrameLayout bodyFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyEmbeddedConsent = bodyEmbeddedConsent;
    this.bodyEmbeddedError = bodyEmbeddedError;
    this.bodyFrameLayout = bodyFrameLayout;
  }

  @NonNull
  public static ArticleBodyEmbeddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that never configured one need not
    // pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodyEmbeddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ArticleBodyEmbeddedBinding>inflateInternal(inflater, R.layout.article_body_embedded, root, attachToRoot, component);
  }
}
