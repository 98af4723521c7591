/*
 * Abstract binding for the article_component_picture_byline layout, which holds one text view and
 * two bindable values: an int gravity and a BoaPicture. Both setters are abstract, so a concrete
 * subclass stores each value in its field and applies it to the text view, while the getters only
 * read the fields. Inflation is done by ViewDataBinding through the static inflate methods.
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
import fi.hs.android.common.ui.textviews.MultiAppearanceTextView;

/**
 * Base binding of the article_component_picture_byline layout.
 */
public abstract class ArticleComponentPictureBylineBinding extends ViewDataBinding {
  @NonNull
  public final MultiAppearanceTextView text;

  /**
   * This is an int field, so getGravity returns 0 until setGravity runs, whereas getPicture
   * returns null in that state.
   */
  @Bindable
  protected int mGravity;

  @Bindable
  protected BoaPicture mPicture;

  protected ArticleComponentPictureBylineBinding(Object _bindingComponent, View _root, int _localFieldCount, MultiAppearanceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * The setter takes a primitive, so a null cannot be passed here directly.
   */
  public abstract void setGravity(int gravity);

  public int getGravity() {
    return mGravity;
  }

  public abstract void setPicture(@Nullable BoaPicture picture);

  @Nullable
  public BoaPicture getPicture() {
    return mPicture;
  }

  @NonNull
  public static ArticleComponentPictureBylineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleComponentPictureBylineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleComponentPictureBylineBinding>inflateInternal(inflater, R.layout.article_component_picture_byline, root, attachToRoot, component);
  }
}
