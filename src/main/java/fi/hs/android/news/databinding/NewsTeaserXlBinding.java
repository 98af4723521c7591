/*
 * Binds the news_teaser_xl layout. Unlike the m and s teasers, its content is a plain LinearLayout
 * and its image a plain ImageView rather than nested bindings. The only nested binding is
 * liveArticle, a full-width live indicator. An overlay View is also kept.
 */
package fi.hs.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.news.R;

/**
 * Base class for the news_teaser_xl layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserXlBinding extends ViewDataBinding {
  public fi.hs.android.news.NewsSegment.Data mData;

  /**
   * Shares its name with the content binding of other teasers but has a different type. Code
   * written against those teaser bindings cannot treat this field the same way.
   */
  @NonNull
  public final android.widget.LinearLayout content;

  @NonNull
  public final android.widget.ImageView image;

  /**
   * Has its own setData and setSize, separate from this binding's setData.
   */
  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding liveArticle;

  /**
   * A plain View reference, fixed at construction.
   */
  @NonNull
  public final android.view.View overlay;

  public NewsTeaserXlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout content,
      android.widget.ImageView image,
      fi.hs.android.news.databinding.NewsTeaserLiveIndicatorFullWidthBinding liveArticle,
      android.view.View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.liveArticle = liveArticle;
    this.overlay = overlay;
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.news.NewsSegment.Data data);

  @NonNull
  public static NewsTeaserXlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserXlBinding>inflateInternal(inflater, R.layout.news_teaser_xl, root, attachToRoot, component);
  }
}
