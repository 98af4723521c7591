/*
 * Binds the news_teaser_cartoon layout to a NewsSegment.Data and exposes the layout's
 * styleArticleCartoon LinearLayout. The constructor receives that view and keeps it for the life
 * of the binding. Data goes in through the abstract setData, which a subclass implements, and
 * comes back through getData.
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
 * Base class for the news_teaser_cartoon layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserCartoonBinding extends ViewDataBinding {
  public fi.hs.android.news.NewsSegment.Data mData;

  /**
   * Marked non-null and final, but the constructor stores whatever view it is handed. Callers of
   * the constructor must therefore pass the layout's LinearLayout, not null.
   */
  @NonNull
  public final android.widget.LinearLayout styleArticleCartoon;

  public NewsTeaserCartoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout styleArticleCartoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.styleArticleCartoon = styleArticleCartoon;
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.news.NewsSegment.Data data);

  @NonNull
  public static NewsTeaserCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserCartoonBinding>inflateInternal(inflater, R.layout.news_teaser_cartoon, root, attachToRoot, component);
  }
}
