/*
 * Typed handle for the article_head_live_notification layout, bound to one LiveArticle. The
 * concrete binding implements setLiveArticle, getLiveArticle reads the protected field, and
 * inflate creates the layout and its binding together.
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
import fi.hs.android.common.api.model.LiveArticle;

/**
 * Base binding of the article_head_live_notification layout.
 */
public abstract class ArticleHeadLiveNotificationBinding extends ViewDataBinding {
  @Bindable
  protected LiveArticle mLiveArticle;

  protected ArticleHeadLiveNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLiveArticle(@Nullable LiveArticle liveArticle);

  @Nullable
  public LiveArticle getLiveArticle() {
    return mLiveArticle;
  }

  @NonNull
  public static ArticleHeadLiveNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleHeadLiveNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Looks up article_head_live_notification, inflates it, and returns the binding cast to this
    // type.
    return ViewDataBinding.<ArticleHeadLiveNotificationBinding>inflateInternal(inflater, R.layout.article_head_live_notification, root, attachToRoot, component);
  }
}
