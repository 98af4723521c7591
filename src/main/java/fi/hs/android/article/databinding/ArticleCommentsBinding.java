/*
 * Abstract binding for the article_comments layout, exposing its single button and a bindable
 * ArticleCommentsDelegate.Data value. setData is left to a concrete subclass, which stores the
 * value in mData and updates the view. getData returns whatever was last stored, or null before
 * any call. inflate hands the layout resource to ViewDataBinding, and the short form uses the
 * default component.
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
import com.fenravo.snap.button.SnapButton;
import fi.hs.android.article.R;
import fi.hs.android.article.delegate.ArticleCommentsDelegate;

/**
 * Base binding of the article_comments layout.
 */
public abstract class ArticleCommentsBinding extends ViewDataBinding {
  /**
   * Assigned once from the inflated layout and never replaced.
   */
  @NonNull
  public final SnapButton button;

  @Bindable
  protected ArticleCommentsDelegate.Data mData;

  protected ArticleCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, SnapButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setData(@Nullable ArticleCommentsDelegate.Data data);

  @Nullable
  public ArticleCommentsDelegate.Data getData() {
    return mData;
  }

  @NonNull
  public static ArticleCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets a caller pass its own component.
    return ViewDataBinding.<ArticleCommentsBinding>inflateInternal(inflater, R.layout.article_comments, root, attachToRoot, component);
  }
}
