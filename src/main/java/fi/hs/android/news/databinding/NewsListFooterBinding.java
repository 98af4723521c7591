/*
 * Holds the footer layout's wrapper and button views plus one data variable, and inflates that
 * layout into a binding. The subclass passes in the views through the constructor. The getter
 * returns the stored data, and the subclass's setter stores the data and schedules a rebind.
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
 * Base class for the news_list_footer layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsListFooterBinding extends ViewDataBinding {
  /**
   * Last value given to setData, or null until one is set; the subclass reads it when it binds.
   */
  public fi.hs.android.news.ListFooterDelegateData mData;

  @NonNull
  public final android.widget.LinearLayout layoutWrapper;

  @NonNull
  public final com.google.android.material.button.MaterialButton listButton;

  /**
   * The subclass passes the views already cast and in this order; the local field count goes
   * unchanged to ViewDataBinding.
   */
  public NewsListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutWrapper,
      com.google.android.material.button.MaterialButton listButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWrapper = layoutWrapper;
    this.listButton = listButton;
  }

  public fi.hs.android.news.ListFooterDelegateData getData() {
    return mData;
  }

  /**
   * Implementations must store the value and schedule a rebind so that the button follows the new
   * data.
   */
  public abstract void setData(fi.hs.android.news.ListFooterDelegateData data);

  /**
   * Inflates news_list_footer and returns its binding; component becomes the binding component
   * that the implementation receives.
   */
  @NonNull
  public static NewsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListFooterBinding>inflateInternal(inflater, R.layout.news_list_footer, root, attachToRoot, component);
  }
}
