/*
 * Declares the article_body_picture layout: a RatioImageView bodyImage and an included caption
 * binding. They are fed by two bindable variables, a BoaPicture and the owning article's id as a
 * String. The setters are left to the subclass, and the getters return the stored values, null
 * until set. The static inflate methods create an instance from R.layout.article_body_picture.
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
import fi.hs.android.common.api.model.BoaPicture;
import fi.hs.android.common.ui.RatioImageView;
import java.lang.String;

/**
 * Base binding of the article_body_picture layout.
 */
public abstract class ArticleBodyPictureBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView bodyImage;

  @NonNull
  public final ArticleComponentPictureCaptionBinding pictureCaption;

  @Bindable
  protected BoaPicture mPicture;

  /**
   * Only the article id is kept here, not a whole Article as in the paragraph-with-picture
   * layouts.
   */
  @Bindable
  protected String mArticleId;

  protected ArticleBodyPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, RatioImageView bodyImage, ArticleComponentPictureCaptionBinding pictureCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyImage = bodyImage;
    this.pictureCaption = pictureCaption;
  }

  public abstract void setPicture(@Nullable BoaPicture picture);

  @Nullable
  public BoaPicture getPicture() {
    return mPicture;
  }

  public abstract void setArticleId(@Nullable String articleId);

  @Nullable
  public String getArticleId() {
    return mArticleId;
  }

  @NonNull
  public static ArticleBodyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload: the three-argument form covers the common case by passing the default
    // component.
    return ViewDataBinding.<ArticleBodyPictureBinding>inflateInternal(inflater, R.layout.article_body_picture, root, attachToRoot, component);
  }
}
