/*
 * Abstract binding for the article_component_picture_caption layout, with one text view and three
 * bindable values: byline, caption and gravity. ArticleComponentPictureCaptionBindingImpl
 * implements the setters, joining caption and byline into the text and applying the gravity.
 * Before any setter runs, the getters return null for the strings and 0 for gravity.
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
import fi.hs.android.common.ui.textviews.MultiAppearanceTextView;
import java.lang.String;

/**
 * Base binding of the article_component_picture_caption layout.
 */
public abstract class ArticleComponentPictureCaptionBinding extends ViewDataBinding {
  /**
   * Both strings and the gravity end up on this one view.
   */
  @NonNull
  public final MultiAppearanceTextView text;

  @Bindable
  protected String mByline;

  @Bindable
  protected String mCaption;

  @Bindable
  protected int mGravity;

  protected ArticleComponentPictureCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount, MultiAppearanceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setByline(@Nullable String byline);

  @Nullable
  public String getByline() {
    return mByline;
  }

  public abstract void setCaption(@Nullable String caption);

  @Nullable
  public String getCaption() {
    return mCaption;
  }

  public abstract void setGravity(int gravity);

  public int getGravity() {
    return mGravity;
  }

  @NonNull
  public static ArticleComponentPictureCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleComponentPictureCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns its concrete binding, and the short form
    // uses the default component.
    return ViewDataBinding.<ArticleComponentPictureCaptionBinding>inflateInternal(inflater, R.layout.article_component_picture_caption, root, attachToRoot, component);
  }
}
