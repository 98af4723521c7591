/*
 * Declares the article_body_paragraph_left_aligned_picture layout: a RatioImageView for the
 * picture, a FlowTextView with a LinearLayout obstacle, top and bottom text views, and an included
 * picture-caption binding. Two bindable variables, an Article and a BoaPicture, hold the data. The
 * subclass implements their setters, and the getters return the last stored values, or null before
 * any set. The constructor only stores the views the subclass extracted, and inflate builds an
 * instance from R.layout.article_body_paragraph_left_aligned_picture.
 */
package fi.hs.android.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import fi.hs.android.article.R;
import fi.hs.android.common.api.model.Article;
import fi.hs.android.common.api.model.BoaPicture;
import fi.hs.android.common.ui.FlowTextView;
import fi.hs.android.common.ui.RatioImageView;
import fi.hs.android.common.ui.textviews.ExtendedAppearanceTextView;

/**
 * Base binding of the article_body_paragraph_left_aligned_picture layout.
 */
public abstract class ArticleBodyParagraphLeftAlignedPictureBinding extends ViewDataBinding {
  @NonNull
  public final RatioImageView bodyPicture;

  @NonNull
  public final ExtendedAppearanceTextView bottomText;

  @NonNull
  public final FlowTextView flowText;

  @NonNull
  public final LinearLayout obstacleView;

  /**
   * A child binding for the included caption layout rather than a plain view. The caption's own
   * views and setters are reached through this field.
   */
  @NonNull
  public final ArticleComponentPictureCaptionBinding pictureCaption;

  @NonNull
  public final ExtendedAppearanceTextView topText;

  @Bindable
  protected Article mArticle;

  @Bindable
  protected BoaPicture mPicture;

  /**
   * _localFieldCount comes from the subclass and counts the observable fields it watches, separate
   * from the six views passed here.
   */
  protected ArticleBodyParagraphLeftAlignedPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, RatioImageView bodyPicture, ExtendedAppearanceTextView bottomText, FlowTextView flowText, LinearLayout obstacleView, ArticleComponentPictureCaptionBinding pictureCaption, ExtendedAppearanceTextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyPicture = bodyPicture;
    this.bottomText = bottomText;
    this.flowText = flowText;
    this.obstacleView = obstacleView;
    this.pictureCaption = pictureCaption;
    this.topText = topText;
  }

  public abstract void setArticle(@Nullable Article article);

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  public abstract void setPicture(@Nullable BoaPicture picture);

  @Nullable
  public BoaPicture getPicture() {
    return mPicture;
  }

  @NonNull
  public static ArticleBodyParagraphLeftAlignedPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleBodyParagraphLeftAlignedPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding class registered for this layout id and returns it
    // typed as this base class.
    return ViewDataBinding.<ArticleBodyParagraphLeftAlignedPictureBinding>inflateInternal(inflater, R.layout.article_body_paragraph_left_aligned_picture, root, attachToRoot, component);
  }
}
