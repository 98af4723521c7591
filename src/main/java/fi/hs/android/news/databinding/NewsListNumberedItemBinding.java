/*
 * Holds the numbered list item layout's index, wrapper and title views plus one data variable, and
 * inflates that layout into a binding. The subclass passes in the views through the constructor,
 * and the getter and the abstract setter share mData.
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
 * Base class for the news_list_numbered_item layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsListNumberedItemBinding extends ViewDataBinding {
  /**
   * Item data that supplies both the index text and the teaser title; null until set.
   */
  public fi.hs.android.news.segment.GenericListItemDelegate.Data mData;

  @NonNull
  public final android.widget.TextView index;

  @NonNull
  public final android.widget.LinearLayout layoutWrapper;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The parameters come in the order index, wrapper, title, which differs from the order of the
   * slots; the subclass passes slot 2 first.
   */
  public NewsListNumberedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView index,
      android.widget.LinearLayout layoutWrapper,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.index = index;
    this.layoutWrapper = layoutWrapper;
    this.title = title;
  }

  public fi.hs.android.news.segment.GenericListItemDelegate.Data getData() {
    return mData;
  }

  /**
   * Implementations store the data and schedule a rebind.
   */
  public abstract void setData(fi.hs.android.news.segment.GenericListItemDelegate.Data data);

  /**
   * Inflates news_list_numbered_item; component becomes the binding component.
   */
  @NonNull
  public static NewsListNumberedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListNumberedItemBinding>inflateInternal(inflater, R.layout.news_list_numbered_item, root, attachToRoot, component);
  }
}
