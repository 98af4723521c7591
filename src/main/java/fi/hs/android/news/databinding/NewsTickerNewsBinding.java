/*
 * Binds the news_ticker_news layout to a TickersSegment.Data and keeps one MultiAppearanceTextView
 * named text. As in the breaking-news ticker, data goes in through the abstract setData and comes
 * back through getData.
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
 * Base class for the news_ticker_news layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsTickerNewsBinding extends ViewDataBinding {
  /**
   * Null until assigned, so getData returns null on a ticker that never received data.
   */
  public fi.hs.android.news.segment.TickersSegment.Data mData;

  /**
   * Final and set once by the constructor, which stores whatever it is passed.
   */
  @NonNull
  public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView text;

  public NewsTickerNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.hs.android.common.ui.textviews.MultiAppearanceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public fi.hs.android.news.segment.TickersSegment.Data getData() {
    return mData;
  }

  public abstract void setData(fi.hs.android.news.segment.TickersSegment.Data data);

  @NonNull
  public static NewsTickerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsTickerNewsBinding>inflateInternal(inflater, R.layout.news_ticker_news, root, attachToRoot, component);
  }
}
