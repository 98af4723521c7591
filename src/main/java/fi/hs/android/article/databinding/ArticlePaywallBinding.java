/*
 * Abstract binding for the article paywall layout, which exposes a single FrameLayout and binds no
 * variables. inflate resolves the layout resource and returns a concrete subclass. The frame is
 * the hook callers use to place content into the paywall area.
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
 * Base binding of the article_paywall layout.
 */
public abstract class ArticlePaywallBinding extends ViewDataBinding {
  /**
   * Frame layout from the paywall layout, set once by the constructor.
   */
  @NonNull
  public final FrameLayout frame;

  protected ArticlePaywallBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

  @NonNull
  public static ArticlePaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticlePaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.article_paywall and casts the result to this binding type.
    return ViewDataBinding.<ArticlePaywallBinding>inflateInternal(inflater, R.layout.article_paywall, root, attachToRoot, component);
  }
}
