/*
 * Abstract binding for the article_body_video layout, holding the play icon view and two bindable
 * values, an article id and a Video. The setters are abstract, so a concrete subclass stores each
 * value in its protected field and updates the views, while the getters here only read those
 * fields back. Inflation goes through ViewDataBinding as in the other bindings.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;
import fi.hs.android.common.api.model.Video;
import java.lang.String;

/**
 * Base binding of the article_body_video layout.
 */
public abstract class ArticleBodyVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIcon;

  /**
   * Both fields are null until the matching setter runs, so the getters return null on a fresh
   * binding.
   */
  @Bindable
  protected String mArticleId;

  @Bindable
  protected Video mVideo;

  protected ArticleBodyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
  }

  public abstract void setArticleId(@Nullable String articleId);

  @Nullable
  public String getArticleId() {
    return mArticleId;
  }

  public abstract void setVideo(@Nullable Video video);

  @Nullable
  public Video getVideo() {
    return mVideo;
  }

  @NonNull
  public static ArticleBodyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleBodyVideoBinding>inflateInternal(inflater, R.layout.article_body_video, root, attachToRoot, component);
  }
}
