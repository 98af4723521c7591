/*
 * Binds the news_teaser_live_indicator_full_width layout with two variables, a NewsSegment.Data
 * and a size string. Each has a getter over its field and an abstract setter. Both
 * NewsTeaserMBinding and NewsTeaserXlBinding hold an instance of this binding.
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
 * Base class for the news_teaser_live_indicator_full_width layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserLiveIndicatorFullWidthBinding extends ViewDataBinding {
  public fi.hs.android.news.NewsSegment.Data mData;

  /**
   * A free-form String with no range checked here; it is null until set.
   */
  public java.lang.String mSize;

  public NewsTeaserLiveIndicatorFullWidthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.news.NewsSegment.Data data);

  public java.lang.String getSize() {
    return mSize;
  }

  /**
   * Nothing in this class ties size to data, so callers set each one separately.
   */
  public abstract void setSize(java.lang.String size);

  @NonNull
  public static NewsTeaserLiveIndicatorFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTeaserLiveIndicatorFullWidthBinding>inflateInternal(inflater, R.layout.news_teaser_live_indicator_full_width, root, attachToRoot, component);
  }
}
