/*
 * Binds the news_teaser_live_indicator_20 layout to one NewsSegment.Data. NewsTeaserSBinding keeps
 * an instance of it as its liveIndicator field, and it can also be inflated on its own through
 * inflate.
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
 * Base class for the news_teaser_live_indicator_20 layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTeaserLiveIndicator20Binding extends ViewDataBinding {
  /**
   * Null until assigned; getData returns it as it stands.
   */
  public fi.hs.android.news.NewsSegment.Data mData;

  public NewsTeaserLiveIndicator20Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public fi.hs.android.news.NewsSegment.Data getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.news.NewsSegment.Data data);

  @NonNull
  public static NewsTeaserLiveIndicator20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.news_teaser_live_indicator_20 and returns the binding typed as this class.
    return ViewDataBinding.<NewsTeaserLiveIndicator20Binding>inflateInternal(inflater, R.layout.news_teaser_live_indicator_20, root, attachToRoot, component);
  }
}
