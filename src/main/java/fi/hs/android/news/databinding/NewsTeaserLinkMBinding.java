/*
 * Binds the news_teaser_link_m layout, which nests two other bindings: content, a
 * NewsTeaserSMLXlContentBinding, and image, a NewsTeaserImageBinding. The outer binding holds one
 * NewsSegment.Data. Unlike most teaser bindings here, both its data field and setData's parameter
 * are marked nullable.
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
 * Base class for the news_teaser_link_m layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserLinkMBinding extends ViewDataBinding {
  @Nullable
  public fi.hs.android.news.NewsSegment.Data mData;

  /**
   * The constructor hands in both child bindings, and neither is ever replaced. image has its own
   * setData, so this class does not pass the parent's data down to it.
   */
  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding content;

  @NonNull
  public final fi.hs.android.news.databinding.NewsTeaserImageBinding image;

  public NewsTeaserLinkMBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.news.databinding.NewsTeaserSMLXlContentBinding content,
      fi.hs.android.news.databinding.NewsTeaserImageBinding image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  /**
   * Null is an accepted argument here, per the annotation.
   */
  public abstract void setData(@Nullable fi.hs.android.news.NewsSegment.Data data);

  @NonNull
  public static NewsTeaserLinkMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserLinkMBinding>inflateInternal(inflater, R.layout.news_teaser_link_m, root, attachToRoot, component);
  }
}
