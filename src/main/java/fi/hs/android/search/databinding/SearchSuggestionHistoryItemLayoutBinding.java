/*
 * Base binding type of one history row layout, holding the row's SearchDataDelegateData. The
 * concrete binding shows the data's text and routes taps to its listener. historyDelegate in
 * SearchDataSegment inflates this layout and sets the data for each row.
 */
package fi.hs.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.hs.android.search.R;

/**
 * One earlier search or suggestion: tapping it searches for it. SearchSuggestionHistoryItemLayoutBindingImpl supplies the binding logic.
 */
public abstract class SearchSuggestionHistoryItemLayoutBinding extends ViewDataBinding {
  /**
   * Null until setData is called; with null, the row shows no text and has no click handler.
   */
  @Nullable
  protected fi.hs.android.search.SearchDataDelegateData mData;

  protected SearchSuggestionHistoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the concrete class this stores the data, marks the binding dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable fi.hs.android.search.SearchDataDelegateData data);

  @Nullable public fi.hs.android.search.SearchDataDelegateData getData() {
    return mData;
  }

  @NonNull
  public static SearchSuggestionHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestionHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and lets the registered mapper build its concrete binding.
    return ViewDataBinding.<SearchSuggestionHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.search_suggestion_history_item_layout, root, attachToRoot, component);
  }

}
