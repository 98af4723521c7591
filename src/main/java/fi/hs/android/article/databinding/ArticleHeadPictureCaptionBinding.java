/*
 * Abstract binding for the article head picture caption layout: it holds the nested picture
 * caption binding and one bindable Data value from ArticleDefaultDelegate. Callers get an instance
 * through inflate, which resolves the layout resource. Because this class is abstract, the object
 * returned is a concrete subclass that implements setData.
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
import fi.hs.android.article.delegate.ArticleDefaultDelegate;

/**
 * Base binding of the article_head_picture_caption layout.
 */
public abstract class ArticleHeadPictureCaptionBinding extends ViewDataBinding {
  /**
   * Binding of the included picture caption layout, handed in by the subclass constructor and
   * never reassigned.
   */
  @NonNull
  public final ArticleComponentPictureCaptionBinding pictureCaption;

  /**
   * Backing value for getData; it stays null until a subclass stores one through setData.
   */
  @Bindable
  protected ArticleDefaultDelegate.Data mData;

  protected ArticleHeadPictureCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ArticleComponentPictureCaptionBinding pictureCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureCaption = pictureCaption;
  }

  /**
   * The concrete subclass implements this; getData only reads mData back.
   */
  public abstract void setData(@Nullable ArticleDefaultDelegate.Data data);

  @Nullable
  public ArticleDefaultDelegate.Data getData() {
    return mData;
  }

  @NonNull
  public static ArticleHeadPictureCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil, which
    // is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleHeadPictureCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArticleHeadPictureCaptionBinding>inflateInternal(inflater, R.layout.article_head_picture_caption, root, attachToRoot, component);
  }
}
