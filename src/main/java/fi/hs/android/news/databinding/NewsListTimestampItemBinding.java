/*
 * Holds the timestamp list item layout's content, wrapper, time and title views plus one data
 * variable, and inflates that layout into a binding. An implementation passes in the views through
 * the constructor and provides the data setter, while the getter reads the shared mData field.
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
 * Base class for the news_list_timestamp_item layout: the views its implementation maps, the variables and their
 * setters.
 */
public abstract class NewsListTimestampItemBinding extends ViewDataBinding {
  /**
   * Item data for the row; null until set.
   */
  public fi.hs.android.news.segment.GenericListItemDelegate.Data mData;

  @NonNull
  public final android.widget.LinearLayout content;

  /**
   * Unlike the other list items, this wrapper is a ConstraintLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutWrapper;

  @NonNull
  public final android.widget.LinearLayout time;

  /**
   * The title is a MultiAppearanceTextView, not a plain TextView.
   */
  @NonNull
  public final fi.hs.android.common.ui.textviews.MultiAppearanceTextView title;

  /**
   * The views arrive already cast in this order; the local field count goes unchanged to
   * ViewDataBinding.
   */
  public NewsListTimestampItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout content,
      androidx.constraintlayout.widget.ConstraintLayout layoutWrapper,
      android.widget.LinearLayout time,
      fi.hs.android.common.ui.textviews.MultiAppearanceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.layoutWrapper = layoutWrapper;
    this.time = time;
    this.title = title;
  }

  public fi.hs.android.news.segment.GenericListItemDelegate.Data getData() {
    return mData;
  }

  /**
   * Implementations must store the data and schedule a rebind.
   */
  public abstract void setData(fi.hs.android.news.segment.GenericListItemDelegate.Data data);

  /**
   * Inflates news_list_timestamp_item; component becomes the binding component.
   */
  @NonNull
  public static NewsListTimestampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListTimestampItemBinding>inflateInternal(inflater, R.layout.news_list_timestamp_item, root, attachToRoot, component);
  }
}
