/*
 * Holds the premium and live indicator layout's diamond and live views plus two variables: the
 * item data and whether the diamond is shown. The subclass passes in the views through the
 * constructor and implements both setters, which share state with the getters through mData and
 * mShowDiamond.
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
 * Base class for the news_premium_and_live_indicator layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsPremiumAndLiveIndicatorBinding extends ViewDataBinding {
  /**
   * Item data whose teaser decides whether the live label shows; null until set.
   */
  public fi.hs.android.news.segment.GenericListItemDelegate.Data mData;

  /**
   * False until set; the subclass uses it to decide whether the diamond is visible.
   */
  public boolean mShowDiamond;

  @NonNull
  public final android.widget.ImageView diamond;

  @NonNull
  public final android.widget.TextView live;

  /**
   * The subclass passes the views already cast and in this order; the local field count goes
   * unchanged to ViewDataBinding.
   */
  public NewsPremiumAndLiveIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView diamond,
      android.widget.TextView live) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diamond = diamond;
    this.live = live;
  }

  public fi.hs.android.news.segment.GenericListItemDelegate.Data getData() {
    return mData;
  }

  /**
   * Implementations store the data and schedule a rebind.
   */
  public abstract void setData(fi.hs.android.news.segment.GenericListItemDelegate.Data data);

  public boolean getShowDiamond() {
    return mShowDiamond;
  }

  /**
   * Implementations store the flag and schedule a rebind.
   */
  public abstract void setShowDiamond(boolean showDiamond);

  /**
   * Inflates news_premium_and_live_indicator; component becomes the binding component.
   */
  @NonNull
  public static NewsPremiumAndLiveIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsPremiumAndLiveIndicatorBinding>inflateInternal(inflater, R.layout.news_premium_and_live_indicator, root, attachToRoot, component);
  }
}
