/*
 * Base binding type of the search_mode_history_tags_layout layout. It exposes the recycler view
 * for the rows and the clear-history button, and holds the view model variable whose state decides
 * which part shows. SearchLayoutBindingImpl sets that model on its included instance during each
 * of its bind runs, while inflate lets the library build a standalone instance.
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
 * The latest searches, or the suggestions that match what is typed; the history can be cleared. SearchModeHistoryTagsLayoutBindingImpl supplies the binding logic.
 */
public abstract class SearchModeHistoryTagsLayoutBinding extends ViewDataBinding {
  /**
   * Found by id at slot 2; nothing in this binding fills it with rows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView historyTagsRecyclerView;

  /**
   * Found by id at slot 3; this binding sets no click handler on it.
   */
  @NonNull
  public final android.widget.TextView searchClearHistoryButton;

  /**
   * The concrete binding reads the state field of this model.
   */
  @Nullable
  protected fi.hs.android.search.SearchFragment.ViewModel mViewModel;

  protected SearchModeHistoryTagsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView historyTagsRecyclerView, android.widget.TextView searchClearHistoryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyTagsRecyclerView = historyTagsRecyclerView;
    this.searchClearHistoryButton = searchClearHistoryButton;
  }

  /**
   * In the concrete class this stores the model, marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable fi.hs.android.search.SearchFragment.ViewModel viewModel);

  @Nullable public fi.hs.android.search.SearchFragment.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchModeHistoryTagsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchModeHistoryTagsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets the registered mapper build the concrete binding.
    return ViewDataBinding.<SearchModeHistoryTagsLayoutBinding>inflateInternal(inflater, R.layout.search_mode_history_tags_layout, root, attachToRoot, component);
  }

}
